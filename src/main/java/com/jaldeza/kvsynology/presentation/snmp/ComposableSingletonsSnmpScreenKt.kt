package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the SNMP screen.
object `ComposableSingletons$SnmpScreenKt` {
    /**
     * These are vars, so reassigning one changes what every caller renders.
     */
    internal var lambda_1: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt1.invoke() }

    /**
     * Needs a RowScope receiver, which is forwarded as this.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = { ComposableSingletonsSnmpScreenKt2.invoke(this) }

    internal var lambda_3: @Composable RowScope.() -> Unit = { ComposableSingletonsSnmpScreenKt3.invoke(this) }

    internal var lambda_4: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt4.invoke() }

    internal var lambda_5: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt5.invoke() }

    internal var lambda_6: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt6.invoke() }

    internal var lambda_7: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt7.invoke() }

    internal var lambda_8: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt8.invoke() }

    internal var lambda_9: @Composable () -> Unit = { ComposableSingletonsSnmpScreenKt9.invoke() }
}
