// Stand-in for the dialogs library's dialog setup type (not served): the app only bounds types by it.
package com.michaelflisar.dialogs

interface MaterialDialogSetup<S : MaterialDialogSetup<S>>
