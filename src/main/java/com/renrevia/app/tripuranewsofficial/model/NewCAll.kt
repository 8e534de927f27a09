/*
 * Plain data holder for fileType, a pages list, publishedAt, paperDate and totalPages.
 */
package com.renrevia.app.tripuranewsofficial.model

data class NewCAll(
  val fileType:String,
  val pages: ArrayList<String>,
  val publishedAt: String,
  val paperDate: String,
  val totalPages: String
)
