/*
 * Holds the url and suffix returned by an upload, both nullable.
 */
package com.dt.smart.aotos.net.entity

data class UploadResult(val suffix: String?, val url: String?)
