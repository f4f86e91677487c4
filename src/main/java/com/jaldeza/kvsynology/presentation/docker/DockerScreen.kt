package com.jaldeza.kvsynology.presentation.docker

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails
import com.jaldeza.kvsynology.domain.model.DockerImage
import com.jaldeza.kvsynology.domain.model.DockerProject
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyBlue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DockerScreen(onOpenDrawer: () -> Unit, viewModel: DockerViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val selectedTab = remember { mutableIntStateOf(0) }
    val showPackage = remember { mutableStateOf(false) }
    val inspectedContainer = remember { mutableStateOf<DockerContainerDetails?>(null) }
    val containerToDelete = remember { mutableStateOf<DockerContainerDetails?>(null) }
    val inspectedProject = remember { mutableStateOf<DockerProject?>(null) }
    val imageToDelete = remember { mutableStateOf<DockerImage?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = DockerScreenLambdas.dockerTitleText,
                navigationIcon = { DockerTopBarNavIcon(onOpenDrawer).Content() },
                actions = { with(DockerTopBarRefreshAction(viewModel)) { Content() } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            TabRow(selectedTabIndex = selectedTab.intValue) { TabsContent(selectedTab)() }
            when (val s = state) {
                is UiState.Success -> {
                    val data = s.data
                    data.containerManager?.let { ContainerManagerRow(it, showPackage) }
                    LazyColumn(contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        when (selectedTab.intValue) {
                            0 -> items(
                                data.containers.size,
                                ContainerItemKey({ it.name }, data.containers),
                                ContainerItemContentType(ContainerDefaultContentType, data.containers),
                            ) { i -> ContainerItemContent(data.containers, inspectedContainer, viewModel, containerToDelete)(this, i) }
                            1 -> items(
                                data.projects.size,
                                ProjectItemKey({ it.id }, data.projects),
                                ProjectItemContentType(ProjectDefaultContentType, data.projects),
                            ) { i -> ProjectItemContent(data.projects, inspectedProject, viewModel)(this, i) }
                            else -> items(
                                data.images.size,
                                ImageItemKey({ "${it.repository}:${it.tag}" }, data.images),
                                ImageItemContentType(ImageDefaultContentType, data.images),
                            ) { i -> ImageItemContent(data.images, imageToDelete)(this, i) }
                        }
                    }
                }
                is UiState.Error -> Text(s.message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                else -> LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
    }

    containerToDelete.value?.let { c ->
        AlertDialog(
            onDismissRequest = { containerToDelete.value = null },
            title = DockerScreenLambdas.deleteContainerTitle,
            text = { ContainerDeleteWarning(c).Content() },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteContainer(c.name); containerToDelete.value = null }, content = DockerScreenLambdas.deleteContainerConfirmText)
            },
            dismissButton = { TextButton(onClick = { containerToDelete.value = null }, content = DockerScreenLambdas.deleteContainerCancelText) },
        )
    }
    imageToDelete.value?.let { img ->
        AlertDialog(
            onDismissRequest = { imageToDelete.value = null },
            title = DockerScreenLambdas.deleteImageTitle,
            text = { ImageDeleteWarning(img)() },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteImage(img); imageToDelete.value = null }, content = DockerScreenLambdas.deleteImageConfirmText)
            },
            dismissButton = { TextButton(onClick = { imageToDelete.value = null }, content = DockerScreenLambdas.deleteImageCancelText) },
        )
    }
    inspectedContainer.value?.let { ContainerDetailDialog(it, viewModel) { inspectedContainer.value = null } }
    inspectedProject.value?.let { ProjectDetailDialog(it, viewModel) { inspectedProject.value = null } }
}

/** The Container Manager package: name, version and badge; the button shows its state and description. */
@Composable
private fun ContainerManagerRow(pkg: PackageItem, expanded: MutableState<Boolean>) {
    val strings = LocalAppStrings.current
    Column(Modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${pkg.name} ${pkg.version}", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.width(6.dp))
            BlueBadge(DockerScreenLambdas.packageBadgeText)
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { expanded.value = !expanded.value }, content = DockerScreenLambdas.packageDetailsButtonContent)
        }
        if (expanded.value) {
            Text("${if (pkg.isRunning) strings.running else strings.stopped} · ${pkg.description}", fontSize = 12.sp)
        }
    }
}

@Composable
private fun BlueBadge(content: @Composable () -> Unit) {
    Surface(shape = RoundedCornerShape(4.dp), color = synologyBlue.copy(alpha = 0.12f), content = content)
}

@Composable
internal fun ContainerCard(
    container: DockerContainerDetails,
    onInspect: () -> Unit,
    onAction: (String) -> Unit,
    onDelete: () -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(container.name, fontWeight = FontWeight.Bold)
                    Text(container.image, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                ProjectStatusBadge(container.isRunning)
                IconButton(onClick = onDelete, content = DockerScreenLambdas.deleteContainerIcon)
            }
            Row {
                TextButton(onClick = onInspect, content = DockerScreenLambdas.inspectContainerButtonContent)
                if (container.isRunning) {
                    TextButton(onClick = { onAction("restart") }, content = DockerScreenLambdas.restartContainerButtonContent)
                    TextButton(onClick = { onAction("stop") }, content = DockerScreenLambdas.stopContainerButtonContent)
                } else {
                    TextButton(onClick = { onAction("start") }, content = DockerScreenLambdas.startContainerButtonContent)
                }
            }
        }
    }
}

@Composable
internal fun ProjectCard(project: DockerProject, onInspect: () -> Unit, onAction: (String) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(project.name, fontWeight = FontWeight.Bold)
                    Text(project.path, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                ProjectStatusBadge(project.isRunning)
            }
            ServiceChips(project)
            Row {
                TextButton(onClick = onInspect, content = DockerScreenLambdas.inspectProjectButtonContent)
                if (project.isRunning) {
                    TextButton(onClick = { onAction("stop") }, content = DockerScreenLambdas.stopProjectButtonContent)
                } else {
                    TextButton(onClick = { onAction("start") }, content = DockerScreenLambdas.startProjectButtonContent)
                }
            }
        }
    }
}

@Composable
private fun ServiceChips(project: DockerProject) {
    val services = project.services
    LazyRow(Modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items(
            services.size,
            ServiceChipKey({ it.name }, services),
            ServiceChipContentType(ServiceChipDefaultContentType, services),
            serviceChipContent(services),
        )
    }
}

@Composable
internal fun ImageCard(image: DockerImage, onDelete: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("${image.repository}:${image.tag}", fontWeight = FontWeight.Bold)
                Text(image.sizeFormatted, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (image.inUse) BlueBadge(DockerScreenLambdas.imageInUseBadgeText)
            IconButton(onClick = onDelete, content = DockerScreenLambdas.deleteImageIcon)
        }
    }
}

internal class ImageDeleteAction(
    private val image: DockerImage,
    private val imageToDelete: MutableState<DockerImage?>,
) : () -> Unit {
    override fun invoke() {
        imageToDelete.value = image
    }
}

@Composable
private fun ProjectDetailDialog(project: DockerProject, viewModel: DockerViewModel, onDismiss: () -> Unit) {
    val onAction = ToggleProjectAction(viewModel, project)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(project.name, fontWeight = FontWeight.Bold) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                ProjectStatusBadge(project.isRunning)
                ServiceChips(project)
                ProjectDetailYaml(project)
            }
        },
        confirmButton = {
            if (project.isRunning) {
                TextButton(onClick = { onAction("stop"); onDismiss() }, content = DockerScreenLambdas.stopProjectDialogButtonContent)
            } else {
                TextButton(onClick = { onAction("start"); onDismiss() }, content = DockerScreenLambdas.startProjectDialogButtonContent)
            }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = DockerScreenLambdas.closeProjectDialogText) },
    )
}

@Composable
private fun ContainerDetailDialog(container: DockerContainerDetails, viewModel: DockerViewModel, onDismiss: () -> Unit) {
    val strings = LocalAppStrings.current
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val logs = remember(container) { mutableStateOf(emptyList<String>()) }
    // The lines are set on the main thread, so they never land while the dialog is composing.
    LaunchedEffect(container) { logs.value = withContext(Dispatchers.Main) { ContainerLogsLoader(viewModel, container)() } }
    val onAction = ContainerActionHandler(viewModel, container)
    val copy = { text: String ->
        clipboard.setText(AnnotatedString(text))
        Toast.makeText(context, strings.copied, Toast.LENGTH_SHORT).show()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(container.name, fontWeight = FontWeight.Bold)
                    Text(container.id.take(12), fontSize = 12.sp, fontFamily = FontFamily.Monospace)
                }
                IconButton(onClick = { copy(container.id) }, content = DockerScreenLambdas.copyContainerIdIcon)
            }
        },
        text = {
            Column {
                with(ContainerDetailImageRow(container, clipboard, context)) { Content() }
                TextButton(onClick = { copy(logs.value.joinToString("\n")) }, content = DockerScreenLambdas.copyLogsButtonContent)
                ContainerDetailLogsColumn(logs).Content()
            }
        },
        confirmButton = {
            Row {
                if (container.isRunning) {
                    TextButton(onClick = { onAction("restart"); onDismiss() }, content = DockerScreenLambdas.restartContainerDialogButtonContent)
                    TextButton(onClick = { onAction("stop"); onDismiss() }, content = DockerScreenLambdas.stopContainerDialogButtonContent)
                } else {
                    TextButton(onClick = { onAction("start"); onDismiss() }, content = DockerScreenLambdas.startContainerDialogButtonContent)
                }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = DockerScreenLambdas.closeContainerDialogText) },
    )
}
