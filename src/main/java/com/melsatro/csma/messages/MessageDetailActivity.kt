/*
 * Shows one message on its own screen. createIntent puts the parcelable message under a private
 * key, and createFragment reads it back to build the detail fragment. When the extra is missing,
 * the problem is sent to carShareApm and the activity finishes without content. The toolbar gets
 * the plain messages title.
 */
package com.melsatro.csma.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.GenericFragmentActivity
import com.melsatro.csma.R
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.services.data.msi.models.MessageModel
import javax.inject.Inject

/**
 * Hosts MessageDetailFragment for the message passed in the intent.
 */
class MessageDetailActivity : GenericFragmentActivity() {

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var analytics: EHAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are already set for any overridden
        // hook the base class calls during its own onCreate.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initToolbar() {
        setupToolbarWithTitle(true, getString(R.string.t_plain_messages))
    }

    override fun createFragment(): Fragment? {
        val message = intent.getParcelableExtra<MessageModel>(EXTRA_MESSAGE)
        // A null extra returns no fragment, and finish() closes the screen. The recorded exception
        // is the only trace of the bad launch.
        if (message == null) {
            carShareApm.recordException(IllegalStateException("Message not passed to detail screen."))
            finish()
            return null
        }
        return MessageDetailFragment.newInstance(message)
    }

    companion object {
        /**
         * Only createIntent writes this key, so launching through it ensures createFragment finds
         * a message.
         */
        private const val EXTRA_MESSAGE = "message"

        fun createIntent(context: Context, message: MessageModel): Intent =
            Intent(context, MessageDetailActivity::class.java).putExtra(EXTRA_MESSAGE, message)
    }
}
