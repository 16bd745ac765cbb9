/*
 * Themes that Gson reads and writes by their @SerializedName strings, not by constant names. Each
 * constant that overrides toString gives a display label, which may differ from its serialized
 * form. WORD, CIRCLE and TALK keep the default toString, so they show their constant names.
 */
package app.overlay

import com.google.gson.annotations.SerializedName

enum class EmojiTheme {
    @SerializedName("WORD")
    WORD,

    @SerializedName("CIRCLE")
    CIRCLE,

    @SerializedName("TALK")
    TALK,

    @SerializedName("Message")
    MESSAGE {
        override fun toString(): String {
            return "Message"
        }
    },

    /**
     * The JSON value is "End 2023", but the label is "I Will End 2023", so parsing a label back
     * would not match.
     */
    @SerializedName("End 2023")
    END_2023 {
        override fun toString(): String {
            return "I Will End 2023"
        }
    },

    @SerializedName("Monthly")
    MONTHLY {
        override fun toString(): String {
            return "Monthly"
        }
    },

    @SerializedName("Disco")
    DISCO {
        override fun toString(): String {
            return "Disco"
        }
    },

    @SerializedName("Bucket")
    BUCKET_LIST {
        override fun toString(): String {
            return "Bucket"
        }
    },

    /**
     * Serialized as "4Do", shown as "4-Do".
     */
    @SerializedName("4Do")
    DO_4 {
        override fun toString(): String {
            return "4-Do"
        }
    },

    /**
     * The serialized form puts Boy first ("Boy Cartoon"), but the label reads "Cartoon Boy
     * Friend".
     */
    @SerializedName("Boy Cartoon")
    CARTOON_BOY_FRIEND {
        override fun toString(): String {
            return "Cartoon Boy Friend"
        }
    },

    @SerializedName("Girl Cartoon")
    CARTOON_GIRL_FRIEND {
        override fun toString(): String {
            return "Cartoon Girl Friend"
        }
    },

    @SerializedName("Twin Cartoon")
    TWIN {
        override fun toString(): String {
            return "Twin"
        }
    },

    @SerializedName("mystery")
    MYSTERY {
        override fun toString(): String {
            return "Mystery"
        }
    },

    /**
     * The only lowercase, hyphenated serialized name, so JSON must match this spelling exactly.
     */
    @SerializedName("you-and-me")
    YOU_AND_ME {
        override fun toString(): String {
            return "You & Me"
        }
    },
}
