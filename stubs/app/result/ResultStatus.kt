/* Stand-in for the Alipay SDK's result statuses: a result code and its memo (the memo text is our own). */
package app.result

enum class ResultStatus(private val code: Int, private val memo: String) {
    CANCELED(6001, "Canceled by the user");

    companion object {
        @JvmStatic
        fun resolve(code: Int): ResultStatus = values().first { it.code == code }

        @JvmStatic
        fun codeOf(status: ResultStatus): Int = status.code

        @JvmStatic
        fun memoOf(status: ResultStatus): String = status.memo
    }
}
