/*
 * Holds the Docker screen's composable content as lambdas in one object's vals, so each lambda is
 * created once when the object is first used and every caller gets that same instance. There are
 * two shapes. Plain @Composable () -> Unit values call a composable directly. @Composable
 * RowScope.() -> Unit values enter the named object with with() and call its invoke inside the row
 * scope.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object DockerScreenLambdas {
    internal val dockerTitleText = @Composable { DockerTitleText() }

    internal val dockerMenuIcon = @Composable { DockerMenuIcon() }

    internal val dockerRefreshIcon = @Composable { DockerRefreshIcon() }

    internal val containersTabText = @Composable { ContainersTabText() }

    internal val projectsTabText = @Composable { ProjectsTabText() }

    internal val imagesTabText = @Composable { ImagesTabText() }

    /**
     * This needs a RowScope receiver because DeleteContainerConfirmText's invoke is a RowScope
     * extension, and the call only resolves inside RowScope. The type matches slots such as
     * Material3 Button content.
     */
    internal val deleteContainerConfirmText: @Composable RowScope.() -> Unit = { with(DeleteContainerConfirmText) { invoke() } }

    /**
     * This uses the same RowScope pattern as the confirm text above. The receiver comes from the
     * slot that runs this lambda, so it can only be called inside a row scope.
     */
    internal val deleteContainerCancelText: @Composable RowScope.() -> Unit = { with(DeleteContainerCancelText) { invoke() } }

    /**
     * This lambda has no receiver, unlike its neighbours, so it fits only a slot typed () -> Unit.
     */
    internal val deleteContainerTitle = @Composable { DeleteContainerTitle() }

    internal val deleteImageConfirmText: @Composable RowScope.() -> Unit = { with(DeleteImageConfirmText) { invoke() } }

    internal val deleteImageCancelText: @Composable RowScope.() -> Unit = { with(DeleteImageCancelText) { invoke() } }

    internal val deleteImageTitle = @Composable { DeleteImageTitle() }

    /**
     * Moving this content into a container that is not a row means changing its receiver type here
     * too.
     */
    internal val packageDetailsButtonContent: @Composable RowScope.() -> Unit = { with(PackageDetailsButtonContent) { invoke() } }

    internal val inspectContainerButtonContent: @Composable RowScope.() -> Unit = { with(InspectContainerButtonContent) { invoke() } }

    internal val deleteContainerIcon = @Composable { DeleteContainerIcon() }

    internal val restartContainerButtonContent: @Composable RowScope.() -> Unit = { with(RestartContainerButtonContent) { invoke() } }

    internal val stopContainerButtonContent: @Composable RowScope.() -> Unit = { with(StopContainerButtonContent) { invoke() } }

    internal val startContainerButtonContent: @Composable RowScope.() -> Unit = { with(StartContainerButtonContent) { invoke() } }

    internal val packageBadgeText = @Composable { PackageBadgeText() }

    internal val inspectProjectButtonContent: @Composable RowScope.() -> Unit = { with(InspectProjectButtonContent) { invoke() } }

    internal val stopProjectButtonContent: @Composable RowScope.() -> Unit = { with(StopProjectButtonContent) { invoke() } }

    internal val startProjectButtonContent: @Composable RowScope.() -> Unit = { with(StartProjectButtonContent) { invoke() } }

    internal val imageInUseBadgeText = @Composable { ImageInUseBadgeText() }

    internal val deleteImageIcon = @Composable { DeleteImageIcon() }

    /**
     * The dialog buttons below share the earlier buttons' RowScope shape but wrap separate
     * objects. Changing one set does not affect the other.
     */
    internal val closeProjectDialogText: @Composable RowScope.() -> Unit = { with(CloseProjectDialogText) { invoke() } }

    internal val stopProjectDialogButtonContent: @Composable RowScope.() -> Unit = { with(StopProjectDialogButtonContent) { invoke() } }

    internal val startProjectDialogButtonContent: @Composable RowScope.() -> Unit = { with(StartProjectDialogButtonContent) { invoke() } }

    internal val closeContainerDialogText: @Composable RowScope.() -> Unit = { with(CloseContainerDialogText) { invoke() } }

    internal val restartContainerDialogButtonContent: @Composable RowScope.() -> Unit = { with(RestartContainerDialogButtonContent) { invoke() } }

    internal val stopContainerDialogButtonContent: @Composable RowScope.() -> Unit = { with(StopContainerDialogButtonContent) { invoke() } }

    internal val startContainerDialogButtonContent: @Composable RowScope.() -> Unit = { with(StartContainerDialogButtonContent) { invoke() } }

    /**
     * The copy icons are plain lambdas, while the copy-logs content takes RowScope. A new entry
     * must use the type its target slot expects, or the call will not compile.
     */
    internal val copyContainerIdIcon = @Composable { CopyContainerIdIcon() }

    internal val copyImageNameIcon = @Composable { CopyImageNameIcon() }

    internal val copyLogsButtonContent: @Composable RowScope.() -> Unit = { with(CopyLogsButtonContent) { invoke() } }
}
