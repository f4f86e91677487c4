/*
 * Shows a container's image name in a full-width row with a copy button. The button puts the name
 * on the clipboard and confirms with a short toast. The clipboard manager and context come from
 * the caller, so the row holds no state of its own. It re-reads details.image on each composition.
 */
package com.jaldeza.kvsynology.presentation.docker

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails

internal class ContainerDetailImageRow(
    private val details: DockerContainerDetails,
    private val manager: ClipboardManager,
    private val context: Context
) {
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives this text column all the width left after the icon button, so a
            // long image name wraps instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                androidx.compose.material3.Text("Image (Hình ảnh)", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                androidx.compose.material3.Text(text = details.image, style = MaterialTheme.typography.bodySmall, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,)
            }
            // Copies the exact image string as an AnnotatedString, then shows a short toast
            // confirming the copy.
            IconButton(onClick = {
                manager.setText(androidx.compose.ui.text.AnnotatedString(details.image))
                Toast.makeText(context, "Đã sao chép tên Image", Toast.LENGTH_SHORT).show()
            }) { Icon(Icons.Rounded.ContentCopy, "Copy image name", Modifier.size(18.dp)) }
        }
    }
}
