/*
 * Holds one photo's bytes in memory, null until a caller sets them.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

class PhotoManager {
    var photoBytes : ByteArray? = null
}
