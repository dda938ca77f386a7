/**
 * Every test draws with Robolectric's native graphics, so all share one sandbox and one stub site.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.apps.srashtasoft.livecricketbuzz;

import org.robolectric.annotation.GraphicsMode;
