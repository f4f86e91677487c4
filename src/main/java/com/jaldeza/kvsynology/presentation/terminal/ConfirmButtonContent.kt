/*
 * Draws the connect button and checks the password and port form fields before passing them to the
 * caller's confirm callback. When a check fails, the message goes into the shared error state and
 * the callback is not called.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ConfirmButtonContent(passwordLabel: String, portLabel: String, onConfirm: (String, Int) -> Unit, portText: MutableState<String>, password: MutableState<String>, error: MutableState<String>, connectLabel: String) {
    // The lambda is keyed only on the labels and the callback. The state objects' values are read
    // when the button is clicked, so the latest field contents are always used.
    val onClick = remember(passwordLabel, portLabel, onConfirm) {
        {
            val port = portText.value.toIntOrNull()
            if (password.value.isBlank()) {
                error.value = passwordLabel
            } else if (port == null || port !in 1..65535) {
                error.value = "$portLabel (1-65535)"
            } else {
                onConfirm(password.value, port)
            }
        }
    }
    Button(onClick = onClick) {
        Text(connectLabel)
    }
}
