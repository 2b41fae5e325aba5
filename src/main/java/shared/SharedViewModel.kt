package shared

import android.app.Application
import viewmodel.BaseViewModel

/**
 * Activity-scoped view model the detail page shares with SharedFragment.
 */
class SharedViewModel(app: Application) : BaseViewModel(app)
