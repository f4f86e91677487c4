/*
 * Renders a Docker project's YAML content as small monospace text inside 10 dp of padding.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.domain.model.DockerProject

@Composable
internal fun ProjectDetailYaml(project: DockerProject) {
    // Monospace keeps indentation aligned in columns; with no maxLines set, the whole content is
    // drawn.
    Text(
        project.yamlContent,
        modifier = Modifier.padding(10.dp),
        fontSize = 11.sp,
        fontFamily = FontFamily.Monospace,
    )
}
