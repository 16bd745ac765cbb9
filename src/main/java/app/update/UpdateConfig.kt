package app.update

/**
 * Gson fills this from the remote JSON; keys absent from the JSON keep these defaults.
 */
class UpdateConfig {
    @d9.c_2("status")
    var status: Boolean? = false

    @d9.c_2("version_code")
    var versionCode: Int? = 0

    @d9.c_2("version_name")
    var versionName: String? = null

    @d9.c_2("title")
    var title: String? = null

    @d9.c_2("message")
    var message: String? = null

    @d9.c_2("new_package")
    var newPackage: String? = null

    @d9.c_2("required")
    var required: Boolean? = false

    @d9.c_2("version_code_required")
    var versionCodeRequired: Array<Int>? = null
}
