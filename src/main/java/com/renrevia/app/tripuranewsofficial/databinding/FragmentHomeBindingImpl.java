/*
 * Builds the fragment_home binding by finding every view that has an id in a single pass and
 * storing each one through the superclass constructor; after that there are no expressions to
 * evaluate. A static table maps each view id to a slot, mapBindings fills an 80-slot array from
 * the root's hierarchy, and the private constructor casts each slot to its field type. One
 * dirty-flag word, guarded by synchronizing on this, records whether a rebind is pending.
 * invalidateAll sets that word, requestRebind schedules executeBindings, and executeBindings
 * clears it again. setVariable and onFieldChange ignore their arguments.
 */
package com.renrevia.app.tripuranewsofficial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrevia.app.tripuranewsofficial.R;

/**
 * Concrete subclass. The view wiring happens in the constructors, and the override methods only
 * manage the dirty flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because the mapping pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its index in the bindings array. Only views listed here, plus
     * slot 0, are captured by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 does not appear in this table; the constructor reads it back as constrantView.
        // Numbering here starts at 1.
        sViewsWithIds.put(R.id.linearLayoutCompat, 1);
        sViewsWithIds.put(R.id.btnShare, 2);
        sViewsWithIds.put(R.id.btnFeedback, 3);
        sViewsWithIds.put(R.id.tvSearchCaption, 4);
        // From here the ids come in runs, one per group: card, button, container, image, page
        // number, publication date, mode and switch. For example, Dai spans slots 5–12.
        sViewsWithIds.put(R.id.cardViewdai, 5);
        sViewsWithIds.put(R.id.btnDainki, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.imagedai, 8);
        sViewsWithIds.put(R.id.txtPageNoDai, 9);
        sViewsWithIds.put(R.id.txtPubDateDai, 10);
        sViewsWithIds.put(R.id.txtModeDai, 11);
        sViewsWithIds.put(R.id.myswitchDai, 12);
        // The Ajker run has nine slots instead of eight, because it has an extra container at 17
        // between the image and the page number.
        sViewsWithIds.put(R.id.cardViewAjker, 13);
        sViewsWithIds.put(R.id.btnAjkerFariyad, 14);
        sViewsWithIds.put(R.id.linearLayout6, 15);
        sViewsWithIds.put(R.id.imageajker, 16);
        sViewsWithIds.put(R.id.linearLayout, 17);
        sViewsWithIds.put(R.id.txtPageNoAjker, 18);
        sViewsWithIds.put(R.id.txtPubDateAjker, 19);
        sViewsWithIds.put(R.id.txtModeAjker, 20);
        sViewsWithIds.put(R.id.myswitchAjker, 21);
        sViewsWithIds.put(R.id.cardViewTD, 22);
        sViewsWithIds.put(R.id.btnTD, 23);
        sViewsWithIds.put(R.id.linearLayout3, 24);
        sViewsWithIds.put(R.id.imagetd, 25);
        sViewsWithIds.put(R.id.txtPageNoTD, 26);
        sViewsWithIds.put(R.id.txtPubDateTD, 27);
        sViewsWithIds.put(R.id.txtModeTD, 28);
        sViewsWithIds.put(R.id.myswitchTD, 29);
        sViewsWithIds.put(R.id.cardViewDes, 30);
        sViewsWithIds.put(R.id.btnDeshar, 31);
        sViewsWithIds.put(R.id.linearLayout4, 32);
        sViewsWithIds.put(R.id.imagedes, 33);
        sViewsWithIds.put(R.id.txtPageNoDes, 34);
        sViewsWithIds.put(R.id.txtPubDateDes, 35);
        sViewsWithIds.put(R.id.txtModeDes, 36);
        sViewsWithIds.put(R.id.myswitchDes, 37);
        sViewsWithIds.put(R.id.cardViewRk, 38);
        sViewsWithIds.put(R.id.btnRk, 39);
        sViewsWithIds.put(R.id.linearLayoutRk, 40);
        sViewsWithIds.put(R.id.imagerk, 41);
        sViewsWithIds.put(R.id.txtPageNoRk, 42);
        sViewsWithIds.put(R.id.txtPubDateRk, 43);
        sViewsWithIds.put(R.id.txtModeRk, 44);
        sViewsWithIds.put(R.id.myswitchRk, 45);
        sViewsWithIds.put(R.id.cardViewJag, 46);
        sViewsWithIds.put(R.id.btnJagaran, 47);
        sViewsWithIds.put(R.id.linearLayout5, 48);
        sViewsWithIds.put(R.id.imagejag, 49);
        sViewsWithIds.put(R.id.txtPageNoJag, 50);
        sViewsWithIds.put(R.id.txtPubDateJag, 51);
        sViewsWithIds.put(R.id.txtModeJag, 52);
        sViewsWithIds.put(R.id.myswitchJag, 53);
        sViewsWithIds.put(R.id.cardViewNEC, 54);
        sViewsWithIds.put(R.id.btnNec, 55);
        sViewsWithIds.put(R.id.linearLayoutNec, 56);
        sViewsWithIds.put(R.id.imagenec, 57);
        sViewsWithIds.put(R.id.txtPageNoNec, 58);
        sViewsWithIds.put(R.id.txtPubDateNec, 59);
        sViewsWithIds.put(R.id.txtModeNec, 60);
        sViewsWithIds.put(R.id.myswitchNec, 61);
        sViewsWithIds.put(R.id.cardViewTT, 62);
        sViewsWithIds.put(R.id.btnTimes, 63);
        sViewsWithIds.put(R.id.linearLayout7, 64);
        sViewsWithIds.put(R.id.imagetime, 65);
        sViewsWithIds.put(R.id.txtPageNoTime, 66);
        sViewsWithIds.put(R.id.txtPubDateTime, 67);
        sViewsWithIds.put(R.id.txtModeTime, 68);
        sViewsWithIds.put(R.id.myswitchTime, 69);
        sViewsWithIds.put(R.id.cardViewTO, 70);
        sViewsWithIds.put(R.id.btnObserver, 71);
        sViewsWithIds.put(R.id.linearLayout8, 72);
        sViewsWithIds.put(R.id.imageobs, 73);
        sViewsWithIds.put(R.id.txtPageNoObs, 74);
        sViewsWithIds.put(R.id.txtPubDateObs, 75);
        sViewsWithIds.put(R.id.txtModeObs, 76);
        sViewsWithIds.put(R.id.myswitchObs, 77);
        // adView gets the highest slot, 79, which is why mapBindings is asked for 80 slots.
        sViewsWithIds.put(R.id.cardViewAds, 78);
        sViewsWithIds.put(R.id.adView, 79);
    }

    /**
     * mapBindings walks the root's hierarchy and fills an array sized 80, which is the highest
     * slot (79) plus one. A smaller size would leave no room for the top-numbered views.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, in superclass parameter order. The local
     * field count is 0 because nothing here is observed. Every index must match the table: for
     * example, txtPubDateDai is bindings[10], matching R.id.txtPubDateDai → 10. A wrong index
     * throws ClassCastException when the types differ, and silently swaps views when they match.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[79]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.cardview.widget.CardView) bindings[78]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[72]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[37]
            , (android.widget.Switch) bindings[53]
            , (android.widget.Switch) bindings[61]
            , (android.widget.Switch) bindings[77]
            , (android.widget.Switch) bindings[45]
            , (android.widget.Switch) bindings[29]
            , (android.widget.Switch) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            );
        // Resets the root view's tag to null once mapping is done.
        this.constrantView.setTag(null);
        // Associates this binding with the root view, so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // Must come after the fields are set. It marks the binding dirty and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets the dirty word to 0x1, which is flag 0 in the mapping note at the end of the class.
     * Because the field initializer runs before the constructor body, the all-ones starting value
     * is replaced by 1 once construction ends.
     */
    @Override
    public void invalidateAll() {
        // The flag word is read and written under this monitor, so calls from different threads
        // see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling a rebind never holds the monitor.
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags are 0, meaning the last executeBindings ran after the last
        // invalidateAll.
        return false;
    }

    /**
     * The class has no variable fields, so the value is dropped. The result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed here, so returning false means no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so this only clears the dirty word. After that,
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
