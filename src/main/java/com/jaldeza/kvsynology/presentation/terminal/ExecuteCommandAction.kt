/*
 * A callable object that runs one fixed command through the terminal view model each time it is
 * invoked.
 */
package com.jaldeza.kvsynology.presentation.terminal

class ExecuteCommandAction(private val viewModel: TerminalViewModel, private val cmd: String) : () -> Unit {
    override fun invoke() {
        viewModel.executeCommand(cmd)
    }
}
