/*
 * Returns null as the content type for every item given.
 */
package com.jaldeza.kvsynology.presentation.permissions

internal object SharedFolderNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
