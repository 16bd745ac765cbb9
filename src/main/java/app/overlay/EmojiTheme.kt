package app.overlay

import d9.c_2

/**
 * WORD, CIRCLE and TALK keep the default toString, so they return the constant name.
 */
enum class EmojiTheme {
    @c_2("WORD")
    WORD,

    @c_2("CIRCLE")
    CIRCLE,

    @c_2("TALK")
    TALK,

    @c_2("Message")
    MESSAGE {
        override fun toString(): String {
            return "Message"
        }
    },

    @c_2("End 2023")
    END_2023 {
        override fun toString(): String {
            return "I Will End 2023"
        }
    },

    @c_2("Monthly")
    MONTHLY {
        override fun toString(): String {
            return "Monthly"
        }
    },

    @c_2("Disco")
    DISCO {
        override fun toString(): String {
            return "Disco"
        }
    },

    @c_2("Bucket")
    BUCKET_LIST {
        override fun toString(): String {
            return "Bucket"
        }
    },

    @c_2("4Do")
    DO_4 {
        override fun toString(): String {
            return "4-Do"
        }
    },

    @c_2("Boy Cartoon")
    CARTOON_BOY_FRIEND {
        override fun toString(): String {
            return "Cartoon Boy Friend"
        }
    },

    @c_2("Girl Cartoon")
    CARTOON_GIRL_FRIEND {
        override fun toString(): String {
            return "Cartoon Girl Friend"
        }
    },

    @c_2("Twin Cartoon")
    TWIN {
        override fun toString(): String {
            return "Twin"
        }
    },

    @c_2("mystery")
    MYSTERY {
        override fun toString(): String {
            return "Mystery"
        }
    },

    @c_2("you-and-me")
    YOU_AND_ME {
        override fun toString(): String {
            return "You & Me"
        }
    },
}
