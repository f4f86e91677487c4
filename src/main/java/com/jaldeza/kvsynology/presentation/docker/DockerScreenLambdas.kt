package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each composable lambda is stored once in this singleton, created on first access. Every caller
 * then gets the same instance on each recomposition instead of a fresh lambda.
 */
object DockerScreenLambdas {
    internal val lambda1 = @Composable { DockerScreenLambda1() }

    internal val lambda2 = @Composable { DockerScreenLambda12() }

    internal val lambda3 = @Composable { DockerScreenLambda23() }

    internal val lambda4 = @Composable { DockerScreenLambda29() }

    internal val lambda5 = @Composable { DockerScreenLambda30() }

    internal val lambda6 = @Composable { DockerScreenLambda31() }

    /**
     * This needs a RowScope receiver because DockerScreenLambda32's invoke is a RowScope
     * extension, and the call only resolves inside RowScope. The type matches slots such as
     * Material3 Button content.
     */
    internal val lambda7: @Composable RowScope.() -> Unit = { with(DockerScreenLambda32) { invoke() } }

    internal val lambda8: @Composable RowScope.() -> Unit = { with(DockerScreenLambda33) { invoke() } }

    internal val lambda9 = @Composable { DockerScreenLambda34() }

    internal val lambda10: @Composable RowScope.() -> Unit = { with(DockerScreenLambda2) { invoke() } }

    internal val lambda11: @Composable RowScope.() -> Unit = { with(DockerScreenLambda3) { invoke() } }

    internal val lambda12 = @Composable { DockerScreenLambda4() }

    internal val lambda13: @Composable RowScope.() -> Unit = { with(DockerScreenLambda5) { invoke() } }

    internal val lambda14: @Composable RowScope.() -> Unit = { with(DockerScreenLambda6) { invoke() } }

    internal val lambda15 = @Composable { DockerScreenLambda7() }

    internal val lambda16: @Composable RowScope.() -> Unit = { with(DockerScreenLambda8) { invoke() } }

    internal val lambda17: @Composable RowScope.() -> Unit = { with(DockerScreenLambda9) { invoke() } }

    internal val lambda18: @Composable RowScope.() -> Unit = { with(DockerScreenLambda10) { invoke() } }

    internal val lambda19 = @Composable { DockerScreenLambda11() }

    internal val lambda20: @Composable RowScope.() -> Unit = { with(DockerScreenLambda13) { invoke() } }

    internal val lambda21: @Composable RowScope.() -> Unit = { with(DockerScreenLambda14) { invoke() } }

    internal val lambda22: @Composable RowScope.() -> Unit = { with(DockerScreenLambda15) { invoke() } }

    internal val lambda23 = @Composable { DockerScreenLambda16() }

    internal val lambda24 = @Composable { DockerScreenLambda17() }

    internal val lambda25: @Composable RowScope.() -> Unit = { with(DockerScreenLambda18) { invoke() } }

    internal val lambda26: @Composable RowScope.() -> Unit = { with(DockerScreenLambda19) { invoke() } }

    internal val lambda27: @Composable RowScope.() -> Unit = { with(DockerScreenLambda20) { invoke() } }

    internal val lambda28: @Composable RowScope.() -> Unit = { with(DockerScreenLambda21) { invoke() } }

    internal val lambda29: @Composable RowScope.() -> Unit = { with(DockerScreenLambda22) { invoke() } }

    internal val lambda30: @Composable RowScope.() -> Unit = { with(DockerScreenLambda24) { invoke() } }

    internal val lambda31: @Composable RowScope.() -> Unit = { with(DockerScreenLambda25) { invoke() } }

    internal val lambda32 = @Composable { DockerScreenLambda26() }

    internal val lambda33 = @Composable { DockerScreenLambda27() }

    internal val lambda34: @Composable RowScope.() -> Unit = { with(DockerScreenLambda28) { invoke() } }
}
