package androidx.databinding;

import android.view.View;

import com.renrevia.app.tripuranewsofficial.R;
import com.renrevia.app.tripuranewsofficial.databinding.ActivityHomeBindingImpl;
import com.renrevia.app.tripuranewsofficial.databinding.FragmentEarnBindingImpl;
import com.renrevia.app.tripuranewsofficial.databinding.FragmentHomeBindingImpl;

/**
 * What the data-binding compiler generates for an app, and DataBindingUtil creates by name: each
 * data-binding layout, known by the tag on its root, gets its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_home && "layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_earn && "layout/fragment_earn_0".equals(tag)) {
            return new FragmentEarnBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_home && "layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout here has a merge root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_home_0": return R.layout.activity_home;
            case "layout/fragment_earn_0": return R.layout.fragment_earn;
            case "layout/fragment_home_0": return R.layout.fragment_home;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR holds only _all (0): the layouts declare no variables
        return localId == 0 ? "_all" : null;
    }
}
