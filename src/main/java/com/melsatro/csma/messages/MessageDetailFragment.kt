/*
 * Shows one message's text as HTML on a detail screen and reports the screen to analytics.
 * newInstance stores the MessageModel in the arguments under "message", and onCreate reads it
 * back. If it is absent, onCreate records an exception and finishes the activity. onCreateView
 * renders the text into a LinkedTextView through Html.fromHtml, and onResume logs the screen by
 * its tag.
 */
package com.melsatro.csma.messages

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.utils.linked_text_view.LinkedTextView

import javax.inject.Inject

class MessageDetailFragment : VisualFragment(), Taggable {

    companion object {

        /**
         * Use this rather than the constructor, because onCreate expects the "message" argument to
         * be set.
         */
        fun newInstance(message: MessageModel): Fragment {
            val fragment = MessageDetailFragment()
            val args = Bundle()
            args.putParcelable("message", message)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var carShareApm: CarShareApm

    private var message: MessageModel? = null

    private val screenName = "Message Details"

    override fun tag(): String = screenName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<MessageModel>("message")
                ?.let { message ->
                    this.message = message
                } ?: {
            // The elvis branch builds a lambda and invokes it immediately, so it runs only when
            // the argument is missing. message stays null, and onCreateView then leaves the text
            // unset.
            carShareApm.recordException(IllegalStateException("Message not passed to detail screen."))
            activity?.finish()
        }()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_message_detail, container, false)
        val tvMessage = rootView.findViewById<LinkedTextView>(R.id.tvMessage)
        if (message != null) {
            // A message whose text is null sets the view's text to null instead of calling
            // fromHtml.
            tvMessage.text = message?.text.run {
                this?.let {
                    Html.fromHtml(it)
                }
            }
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }
}
