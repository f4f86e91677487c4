/*
 * Shows the file browser for the current folder and turns every user action into a call on
 * FileStationViewModel. FilesScreen collects the view model's flows for path, clipboard, listing,
 * loading, share link, editor and preview, and each nullable value opens its dialog while
 * non-null, closing through the matching view model method. Create, rename and delete dialogs
 * instead depend on local remembered state that rows and buttons set. FileRowItem draws one entry
 * with its star, favourite and overflow menu, and FileEditorDialogContent lays out a stateless
 * text editor whose save button waits for changes and for any running save to end.
 */
package com.jaldeza.kvsynology.presentation.files

import android.content.Intent
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.FileItem
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.SynologyBlue
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilesScreen(onOpenDrawer: () -> Unit, viewModel: FileStationViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // Kept as State objects, not delegated, because FileStationTopBarActions and FileStationTitle
    // take the State itself and read its value.
    val currentPath = viewModel.currentPath.collectAsState()
    val clipboard = viewModel.clipboard.collectAsState()
    val items by viewModel.items.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val shareLink by viewModel.shareLink.collectAsState()
    val editingFile by viewModel.editingFile.collectAsState()
    val editingContent by viewModel.editingContent.collectAsState()
    val isSaving by viewModel.isSaving.collectAsState()
    val preview by viewModel.preview.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // These holders use remember, not rememberSaveable, so open dialogs and typed names are lost
    // if the activity is recreated.
    val showCreateFolderDialog = remember { mutableStateOf(false) }
    val newFolderName = remember { mutableStateOf("") }
    val itemToRename = remember { mutableStateOf<FileItem?>(null) }
    val renameText = remember { mutableStateOf("") }
    val itemToDelete = remember { mutableStateOf<FileItem?>(null) }
    var query by remember { mutableStateOf("") }

    // Keyed on Unit, so collection starts once and lasts while FilesScreen stays composed; every
    // message the view model emits goes to SnackbarMessageCollector bound to this host.
    LaunchedEffect(Unit) { viewModel.messages.collect(SnackbarMessageCollector(snackbarHostState)) }
    // Restarts whenever currentPath changes, clearing the search text on every folder change; on
    // first composition it also runs, which is harmless because query starts empty.
    LaunchedEffect(currentPath.value) { query = "" }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.files) },
                navigationIcon = { DrawerNavigationIcon(onOpenDrawer) },
                actions = { FileStationTopBarActions(clipboard, viewModel, showCreateFolderDialog, currentPath) },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { showCreateFolderDialog.value = true }, containerColor = SynologyBlue) {
                // The button only raises the dialog flag; the folder is created from the dialog's
                // confirm button.
                NewFolderFabIcon.invoke()
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            FileStationTitle(currentPath, viewModel)
            // Typing alone sends nothing: search fires on the IME Search action, or at once when
            // the field is emptied. Typing abc sends nothing, pressing Search sends abc, deleting
            // back to empty sends an empty search.
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    if (it.isEmpty()) viewModel.search("")
                },
                placeholder = { SearchPlaceholder.invoke() },
                leadingIcon = { SearchIcon.invoke() },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.search(query) }),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            // The banner exists only while the view model holds a clip, and its prefix tells a cut
            // from a copy.
            clipboard.value?.let { clip ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text((if (clip.isCut) "Đã cắt: " else "Đã sao chép: ") + clip.item.name, Modifier.weight(1f))
                    TextButton(onClick = viewModel::pasteClipboard, content = PasteButtonContent)
                    IconButton(onClick = viewModel::clearClipboard) { ClearClipboardIcon.invoke() }
                }
            }
            // The bar sits above the list rather than replacing it, so whatever items holds stays
            // visible during a load.
            if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Gets the same holders that gate the rename and delete dialogs below, so a row
            // setting itemToRename or itemToDelete opens that dialog.
            val rowContent = FileStationItemRowContent(items, viewModel, context, itemToRename, renameText, itemToDelete)
            LazyColumn(Modifier.fillMaxSize()) {
                // No key is given, so rows are identified by index; remembered per-row state
                // follows the position, not the file, when the list changes.
                items(items.size, contentType = FileStationItemContentType({ null }, items)) { rowContent(this, it) }
            }
        }
    }

    // Dismiss and cancel only lower the flag; newFolderName is not reset here, so earlier text is
    // still in the field when the dialog reopens.
    if (showCreateFolderDialog.value) {
        AlertDialog(
            onDismissRequest = { showCreateFolderDialog.value = false },
            title = { Text("Tạo thư mục") },
            text = {
                OutlinedTextField(newFolderName.value, { newFolderName.value = it }, label = { Text("Tên thư mục") }, singleLine = true)
            },
            confirmButton = { CreateFolderConfirmButton(viewModel, newFolderName, showCreateFolderDialog) },
            dismissButton = { TextButton(onClick = { showCreateFolderDialog.value = false }) { Text(strings.cancel) } },
        )
    }
    // Shown while itemToRename is set; the field starts from whatever renameText already holds, so
    // renameText must be filled before itemToRename is set.
    itemToRename.value?.let { item ->
        AlertDialog(
            onDismissRequest = { itemToRename.value = null },
            title = RenameDialogTitle,
            text = { OutlinedTextField(renameText.value, { renameText.value = it }, singleLine = true) },
            confirmButton = { RenameConfirmButton(viewModel, item, renameText, itemToRename) },
            dismissButton = { TextButton(onClick = { itemToRename.value = null }, content = RenameCancelButtonText) },
        )
    }
    // Confirm calls deleteItem and clears the holder in the same click, so the dialog closes
    // whatever deleteItem goes on to do.
    itemToDelete.value?.let { item ->
        AlertDialog(
            onDismissRequest = { itemToDelete.value = null },
            title = DeleteDialogTitle,
            text = { Text("Xóa \"${item.name}\"? Thao tác này không thể hoàn tác.") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteItem(item)
                    itemToDelete.value = null
                }, content = DeleteConfirmButtonText)
            },
            dismissButton = { TextButton(onClick = { itemToDelete.value = null }, content = DeleteCancelButtonText) },
        )
    }
    // Driven by the view model's shareLink; every way out, including the copy button, goes through
    // dismissShareLink, while the share button leaves the dialog open.
    shareLink?.let { link ->
        AlertDialog(
            onDismissRequest = viewModel::dismissShareLink,
            title = { Text("Liên kết chia sẻ") },
            text = { ShareLinkText(link)() },
            confirmButton = {
                Row {
                    // showSnackbar suspends, so it runs in the screen's remembered scope; that
                    // scope outlives the dialog removed by dismissShareLink, so the snackbar still
                    // appears.
                    TextButton(onClick = {
                        clipboardManager.setText(AnnotatedString(link.url))
                        viewModel.dismissShareLink()
                        scope.launch { snackbarHostState.showSnackbar(strings.copied) }
                    }) { with(CopyLinkButtonContent) { invoke() } }
                    // Wraps a plain-text ACTION_SEND in a chooser with no title, so the user
                    // always picks the receiving app.
                    TextButton(onClick = {
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.url)
                        context.startActivity(Intent.createChooser(send, null))
                    }) { with(ShareLinkButtonContent) { invoke() } }
                }
            },
            dismissButton = { TextButton(onClick = viewModel::dismissShareLink) { with(ShareLinkCloseButtonText) { invoke() } } },
        )
    }
    // Save and close are routed to the view model rather than handled here; the editor stays while
    // editingFile is non-null.
    editingFile?.let { file ->
        FileEditorDialog(file, editingContent, isSaving, onSave = viewModel::saveEditing, onDismiss = viewModel::closeEditor)
    }
    // preview is destructured into file and url; anything whose isVideo is false, not just audio,
    // goes to AudioPreview.
    preview?.let { (file, url) ->
        Dialog(onDismissRequest = viewModel::closePreview) {
            Card {
                Column(Modifier.padding(16.dp)) {
                    Text(file.name, style = MaterialTheme.typography.titleMedium)
                    if (file.isVideo) VideoPreview(file.name, url) else AudioPreview(url)
                    TextButton(onClick = viewModel::closePreview, modifier = Modifier.align(Alignment.End)) { Text(strings.close) }
                }
            }
        }
    }
}

/** One file or folder: tap to open, star or favourite, and the overflow menu. */
@Composable
internal fun FileRowItem(
    item: FileItem,
    onNavigate: () -> Unit,
    onDownload: () -> Unit,
    onStar: (() -> Unit)?,
    onCopy: () -> Unit,
    onCut: () -> Unit,
    onToggleFavoriteFolder: () -> Unit,
    onStartRename: () -> Unit,
    onRequestDelete: () -> Unit,
    onEdit: () -> Unit,
    onShareLink: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered per row, so each row's overflow menu opens and closes independently.
    val expandedMenu = remember { mutableStateOf(false) }
    // Tapping anywhere on the row calls onNavigate for files as well as folders; only files get a
    // size line, formatted by Android's Formatter for the context's locale.
    ListItem(
        headlineContent = { Text(item.name) },
        modifier = Modifier.clickable(onClick = onNavigate),
        supportingContent = if (item.isdir) null else {
            { Text(Formatter.formatShortFileSize(context, item.size)) }
        },
        leadingContent = {
            if (item.isdir) Icon(Icons.Default.Folder, null, tint = SynologyBlue) else Icon(Icons.Default.InsertDriveFile, null)
        },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null onStar hides the star button entirely.
                if (onStar != null) {
                    IconButton(onClick = onStar) { Icon(if (item.favorite) Icons.Default.Star else Icons.Default.StarBorder, "Gắn sao") }
                }
                // Folders also get a heart toggle; it reads the same favorite flag as the star, so
                // both fill together.
                if (item.isdir) {
                    IconButton(onClick = onToggleFavoriteFolder) {
                        Icon(if (item.favorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder, "Yêu thích")
                    }
                }
                Box {
                    IconButton(onClick = { expandedMenu.value = true }, content = FileRowOptionsIcon)
                    DropdownMenu(expanded = expandedMenu.value, onDismissRequest = { expandedMenu.value = false }) {
                        // onEdit is passed only for text files and as null otherwise; the menu
                        // also gets the expandedMenu holder.
                        FileRowItemMenu(
                            item, onDownload, onEdit.takeIf { item.isText }, onShareLink,
                            onCut, onCopy, onStartRename, onRequestDelete, expandedMenu,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Stateless: the caller owns the text and the dirty flag and supplies callbacks to change them.
 */
@Composable
internal fun FileEditorDialogContent(
    initialContent: String?,
    file: FileItem,
    hasChanges: Boolean,
    onHasChangesChange: (Boolean) -> Unit,
    onSave: (String) -> Unit,
    currentContent: String,
    onContentChange: (String) -> Unit,
    isSaving: Boolean,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(file.name + if (hasChanges) " •" else "", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, LocalAppStrings.current.close) }
        }
        if (initialContent == null) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Every edit marks the file dirty and nothing here clears it, so typing and then undoing
        // still leaves save enabled.
        OutlinedTextField(
            value = currentContent,
            onValueChange = {
                onContentChange(it)
                onHasChangesChange(true)
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
            textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
        )
        // Enabled only when there are changes and no save is running; it passes the text as shown
        // at the moment of the click.
        Button(onClick = { onSave(currentContent) }, enabled = hasChanges && !isSaving, modifier = Modifier.align(Alignment.End)) {
            SaveButtonContent(isSaving)
        }
    }
}
