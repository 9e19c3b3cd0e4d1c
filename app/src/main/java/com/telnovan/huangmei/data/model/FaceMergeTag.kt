package com.telnovan.huangmei.data.model

/**
 * A filter chip of the face-merge model list: [text] is matched against the FaceMergeModel column
 * named by [field] ("genre", "tag1", "artist", ...; an empty field means all models).
 */
class FaceMergeTag(var text: String = "", tag: String = "", selected: Boolean = false) {
    var field: String = tag
    var isChecked: Boolean = selected
}
