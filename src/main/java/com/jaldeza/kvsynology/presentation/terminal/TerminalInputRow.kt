/*
 * Builds the terminal's command entry row: a single-line outlined text field and a send button.
 * Both share the caller-owned MutableState as their one buffer. The field writes each keystroke
 * into it. The button reads it, passes it to TerminalViewModel.executeCommand, then clears it.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@Composable
internal fun TerminalInputRow(
    inputCmd: MutableState<String>,
    strings: AppStrings,
    viewModel: TerminalViewModel,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the field take all the width left over after the spacer and the button.
        OutlinedTextField(
            value = inputCmd.value,
            onValueChange = { inputCmd.value = it },
            modifier = Modifier.weight(1f),
            placeholder = { TypeCommandLabel(strings) },
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedBorderColor = synologyEmerald,
                unfocusedBorderColor = Color.DarkGray,
            ),
        )

        Spacer(Modifier.width(8.dp))

        // Blank input, such as an empty string or only spaces, is ignored: nothing is sent and the
        // field keeps its text.
        IconButton(onClick = {
            if (inputCmd.value.isNotBlank()) {
                viewModel.executeCommand(inputCmd.value)
                // Clearing comes after the call, so executeCommand gets the typed text before the
                // field empties.
                inputCmd.value = ""
            }
        }) {
            SendCommandIcon(strings = strings)
        }
    }
}
