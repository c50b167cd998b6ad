package com.melsatro.csma.reservation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

import javax.inject.Inject

/**
 * Alarm target that refreshes the cloudboxx tokens and then always schedules the next alarm, even
 * when there is nothing to fetch.
 */
class CloudboxxTokenAlarmBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var accountDataStore: AccountDataStore

    @Inject
    lateinit var applicationDataStore: ApplicationDataStore

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var cloudboxxTokenTimer: CloudboxxTokenTimer

    override fun onReceive(context: Context?, intent: Intent?) {
        // Made by the system with no arguments, and possibly before the application has built
        // its component, so the fields are injected when a broadcast arrives.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        // With no stored credentials the fetch is skipped, but the alarm chain is kept alive by
        // rescheduling.
        if (TextUtils.isEmpty(accountDataStore.encryptedCredentials)) {
            cloudboxxTokenTimer.scheduleRefresh()
        } else {
            carShareApi.retrieveCloudBoxxTokenList(object : EcsNetworkCallback<CloudBoxxTokenListRS>() {
                override fun success(rs: CloudBoxxTokenListRS?) {
                    // A null response stores no tokens, but the next alarm is still scheduled.
                    rs?.let {
                        accountDataStore.cloudBoxxTokens = rs
                    }
                    cloudboxxTokenTimer.scheduleRefresh()
                }

                override fun failure(error: EcsNetworkError) {
                    // Failures reschedule too, so the next alarm retries the fetch.
                    cloudboxxTokenTimer.scheduleRefresh()
                }
            })
        }
    }

}
