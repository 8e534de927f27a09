package com.renrevia.app.tripuranewsofficial.model

/**
 * One paperData document: a paper's edition of one day, with its page image URLs in order. Every
 * field has a default, so Firestore's toObject can build it with no arguments.
 */
data class NewsPaperList(
    val paperName: String? = null,
    val paperDate: String? = null,
    val publishedAt: String? = null,
    val totalPages: Int? = null,
    val fileType: String? = null,
    val pages: ArrayList<String>? = null
)
