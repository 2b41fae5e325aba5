package signmodel

import android.app.Application
import viewmodel.BaseViewModel

/**
 * Name step of the sign-in flow; its screen observes nothing.
 */
class SignNameViewModel(app: Application) : BaseViewModel(app)
