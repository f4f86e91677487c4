/*
 * Provides the confirm button of the add/edit rule dialog and turns the dialog's field states into
 * a ReverseProxyRule. A click reads every MutableState at that moment, fills defaults for empty or
 * unparsable fields and passes the rule to onConfirm. When isEdit is true the button shows the
 * edit wording, otherwise the add wording.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.ReverseProxyBackend
import com.jaldeza.kvsynology.domain.model.ReverseProxyFrontend
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule
import java.util.UUID

@Composable
private fun RuleDialogButtonContent(isEdit: Boolean) {
    Text(if (isEdit) "Lưu" else "Thêm")
}

internal class RuleDialogContent(
    private val ruleToEdit: ReverseProxyRule?,
    private val onConfirm: (ReverseProxyRule) -> Unit,
    private val description: MutableState<String>,
    private val sourceHost: MutableState<String>,
    private val sourceHttps: MutableState<Boolean>,
    private val sourcePort: MutableState<String>,
    private val enableHsts: MutableState<Boolean>,
    private val enableHttp2: MutableState<Boolean>,
    private val targetHttps: MutableState<Boolean>,
    private val targetHost: MutableState<String>,
    private val targetPort: MutableState<String>,
    private val isEdit: Boolean,
) {
    @Composable
    operator fun invoke() {
        Button(onClick = ::confirm) {
            RuleDialogButtonContent(isEdit)
        }
    }

    private fun confirm() {
        // A rule needs at least a description and a source host.
        if (description.value.isBlank() || sourceHost.value.isBlank()) return
        // An edit keeps the edited rule's uuid and connect timeout, while a new rule gets a random
        // uuid and a timeout of 60. Protocol is 1 for HTTPS and 0 otherwise, and HSTS and HTTP/2
        // are forced off unless the source is HTTPS. A port that fails to parse falls back by
        // protocol: a source port of "abc" gives 443 with HTTPS or 80 without, and a blank target
        // port gives 443 or 8080. The target host is never checked, so it may be empty.
        onConfirm(
            ReverseProxyRule(
                uuid = ruleToEdit?.uuid ?: UUID.randomUUID().toString(),
                description = description.value.trim(),
                frontend = ReverseProxyFrontend(
                    protocol = if (sourceHttps.value) 1 else 0,
                    fqdn = sourceHost.value.trim(),
                    port = sourcePort.value.toIntOrNull() ?: if (sourceHttps.value) 443 else 80,
                    enableHsts = if (sourceHttps.value) enableHsts.value else false,
                    enableHttp2 = if (sourceHttps.value) enableHttp2.value else false,
                ),
                backend = ReverseProxyBackend(
                    protocol = if (targetHttps.value) 1 else 0,
                    fqdn = targetHost.value.trim(),
                    port = targetPort.value.toIntOrNull() ?: if (targetHttps.value) 443 else 8080,
                ),
                proxyConnectTimeout = ruleToEdit?.proxyConnectTimeout ?: 60
            )
        )
    }
}
