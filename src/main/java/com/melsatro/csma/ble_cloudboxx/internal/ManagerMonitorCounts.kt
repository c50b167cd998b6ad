/*
 * Holds listener counts per value type. The monitor manager writes a list's size here after an add
 * or a remove.
 */
package com.melsatro.csma.ble_cloudboxx.internal

data class ManagerMonitorCounts(
    var drivingInformation1Monitor: Int = 0,
    var status1Monitor: Int = 0,
    var gps1Monitor: Int = 0,
    var cardMonitoringMonitor: Int = 0,
    var modemStatusMonitor: Int = 0,
    var tagReadMonitor: Int = 0,
) {

}
