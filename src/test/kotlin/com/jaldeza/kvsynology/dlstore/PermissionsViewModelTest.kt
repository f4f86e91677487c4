/*
 * Tests the permissions view model and screen against DsmStandIn's shared folders and their access
 * entries. The view model lists folder paths when it is created. loadPermissionsForPath loads one
 * folder's entries into a UiState, and saves and deletes change them, with failures landing in
 * message. The access helper derives rights from the level through AclRights.forLevel, so expected
 * entries match loaded ones field for field.
 */
package com.jaldeza.kvsynology.dlstore

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.PermissionsRepositoryImpl
import com.jaldeza.kvsynology.domain.model.AclRights
import com.jaldeza.kvsynology.domain.model.FolderUserAccess
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import com.jaldeza.kvsynology.presentation.permissions.PermissionsScreen
import com.jaldeza.kvsynology.presentation.permissions.PermissionsViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class PermissionsViewModelTest {
    @get:Rule
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()
    private val vm = PermissionsViewModel_Factory.newInstance(PermissionsRepositoryImpl(signedInClient(standIn), nasAuth()))

    @After
    fun stop() = standIn.stop()

    /**
     * Any state other than Success reads as no entries, so checks on entries keep waiting until
     * loading ends.
     */
    private fun entries() = (vm.accesses.value as? UiState.Success)?.data.orEmpty()
    private fun entry(name: String) = entries().find { it.targetName == name }

    private fun open(path: String) {
        // Waits for the folder's entries to load, so each test starts from a known list.
        vm.loadPermissionsForPath(path)
        awaitUntil { vm.accesses.value is UiState.Success }
    }

    private fun access(name: String, isGroup: Boolean, level: String) =
        FolderUserAccess(name, isGroup, level, rights = AclRights.forLevel(level))

    @Test
    fun listsSharedFolders() {
        awaitUntil { vm.paths.value.isNotEmpty() }
        // Folder paths load on creation, with no call needed, in this order.
        assertEquals(listOf("/docker", "/downloads", "/homes", "/photo"), vm.paths.value)
    }

    @Test
    fun showsEntriesOfFolder() {
        open("/photo")
        // The /photo folder holds two direct entries and one inherited group entry, in this order.
        assertEquals(
            listOf(
                access("admin", false, "full"),
                access("family", true, "rw"),
                access("administrators", true, "full").copy(inheritance = "inherited"),
            ),
            entries(),
        )
    }

    @Test
    fun editsEntry() {
        open("/photo")
        // Lowering family to read-only replaces its entry: write rights drop and the count stays
        // at three.
        vm.savePermission(access("family", true, "ro"))
        awaitUntil { entry("family")?.level == "ro" }
        assertFalse(entry("family")!!.rights.write)
        assertEquals(3, entries().size)
    }

    @Test
    fun addsEntry() {
        open("/downloads")
        // A new user gets an entry equal to one built locally with the same level.
        vm.savePermission(access("guest", false, "rw"))
        awaitUntil { entry("guest") == access("guest", false, "rw") }
    }

    @Test
    fun removesEntryAndKeepsInherited() {
        open("/photo")
        // Only the direct family entry goes, while admin and the inherited administrators entry
        // remain.
        vm.deletePermission("family")
        awaitUntil { entries().map { it.targetName } == listOf("admin", "administrators") }
    }

    @Test
    fun unknownUserIsRefusedByDsm() {
        open("/homes")
        // Saving for a user that DsmStandIn does not know fails with DSMClient's text for code
        // 101.
        vm.savePermission(access("nobody", false, "ro"))
        awaitUntil { vm.message.value != null }
        assertEquals(DSMClient.errorMessage(101), vm.message.value)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun editingAnInheritedEntryListsBothEntries() {
        compose.setContent { PermissionsScreen(onOpenDrawer = {}, viewModel = vm) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("/photo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("/photo").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("administrators").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("administrators").performClick()
        // Saving read-and-write on the inherited administrators entry adds a direct entry next to
        // it rather than changing it, so the name then appears twice.
        compose.onNodeWithText(ViStrings.readAndWrite).performClick()
        compose.onNodeWithText(ViStrings.save).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("administrators").fetchSemanticsNodes().size == 2 }
        assertEquals(setOf("direct", "inherited"), entries().filter { it.targetName == "administrators" }.map { it.inheritance }.toSet())
    }
}
