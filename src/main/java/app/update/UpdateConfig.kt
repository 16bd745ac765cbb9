/*
 * Holds the update description that Gson fills from the remote JSON, each field bound to its
 * snake_case key; a key left out of the JSON keeps its default here, such as false for status and
 * required.
 */
package app.update

import com.google.gson.annotations.SerializedName

class UpdateConfig {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("version_code")
    var versionCode: Int? = 0

    @SerializedName("version_name")
    var versionName: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("new_package")
    var newPackage: String? = null

    @SerializedName("required")
    var required: Boolean? = false

    @SerializedName("version_code_required")
    var versionCodeRequired: Array<Int>? = null
}
