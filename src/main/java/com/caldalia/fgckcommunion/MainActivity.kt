package com.caldalia.fgckcommunion

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import app.ui.screens.AppShell
import viewmodel.AppViewModel

/** The launcher activity: it sets the app's Compose content over the app's view model. */
class MainActivity : ComponentActivity() {
    /** The view model, as the app's actions read it, over this activity's application. */
    @JvmField
    val viewModelLazy: Lazy<AppViewModel> = viewModels { ViewModelProvider.AndroidViewModelFactory(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme { AppShell(this) }
        }
    }
}
