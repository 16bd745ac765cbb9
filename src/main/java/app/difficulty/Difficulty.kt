/*
 * Three difficulty levels, declared in the order EASY, NORMAL, HARD.
 */
package app.difficulty

enum class Difficulty {
    EASY,
    NORMAL,
    HARD
}
