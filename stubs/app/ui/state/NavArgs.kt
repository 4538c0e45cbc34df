package app.ui.state

/** Stands for an accessibility-action lambda { action(); true } (the sheet's dismiss). */
class NavArgs(id: Int, private val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
