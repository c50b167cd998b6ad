// Stands for the car's CloudBoxx, the Bluetooth unit in the vehicle that the app opens, starts and
// locks (reached through android.bluetooth by ble_android and ble_cloudboxx). It advertises the
// qnr of its token and answers the GATT traffic that the app's driver writes, as that code reads
// it: the token in packets on the control characteristic (DEBUG 00 when it is the box's own token,
// 04 when not, then a new challenge), commands signed by HMAC-SHA1 with the session key over the
// current challenge (DEBUG 03 and nothing done when the signature is wrong, 00 and the doors,
// immobiliser or link changed when right, a new challenge after each), and STATUS_1, CARD_MONITORING
// and DRIVING_INFORMATION_1 kept true to the car. Values the app asked indications for are
// indicated when they change. The test side (src/test .../start/CloudBoxxOnAir.kt) links it to
// Robolectric's Bluetooth shadows.
package com.melsatro.csma.stubs.cloudboxx

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A box provisioned with the token (bluetooth_token_id) and session key the backend gave out, both Base64. */
class StandInCloudBoxx(val qnr: String, bluetoothTokenId: String, sessionKey: String, val address: String = "C0:B0:0C:5A:00:01") {

    private val token = Base64.getDecoder().decode(bluetoothTokenId)
    private val key = Base64.getDecoder().decode(sessionKey)
    private val random = SecureRandom()

    /** False takes the box off the air: scans no longer hear it. */
    @Volatile var advertising = true
    @Volatile var ignitionOn = false
    @Volatile var doorsLocked = true
    @Volatile var immobilized = true
    @Volatile var keyCardIn = true
    /** Every command mask the box carried out, in order. */
    val commands = mutableListOf<Int>()

    private var debug = 0xFF
    private var challenge = newChallenge()
    private val tokenIn = java.io.ByteArrayOutputStream()
    private var authenticated = false
    private val indicated = mutableSetOf<UUID>()
    private var link: Link? = null

    val service = BluetoothGattService(uuid(0x80), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(characteristic(CONTROL, BluetoothGattCharacteristic.PROPERTY_WRITE))
        addCharacteristic(characteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE))
        for (id in listOf(GPS_1, CHALLENGE, DRIVING_INFORMATION_1, STATUS_1, MODEM_STATUS, CARD_MONITORING, TAG_READ, DEBUG)) {
            addCharacteristic(characteristic(id, BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_INDICATE).apply {
                addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            })
        }
        addCharacteristic(characteristic(CONFIG, BluetoothGattCharacteristic.PROPERTY_READ))
    }

    /** What a scan hears from the box: its qnr as the advertised name. */
    fun advertisement(device: BluetoothDevice): ScanResult {
        val name = qnr.toByteArray()
        val record = byteArrayOf(2, 0x01, 0x06, (name.size + 1).toByte(), 0x09) + name
        // The signal strength is fixed at -50 here, where a real scan reports what it measures,
        // and the timestamp comes from System.nanoTime rather than the since-boot clock that a
        // real ScanResult's timestamp is measured on.
        return ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime())
    }

    /**
     * Links the box to one GATT connection: the returned callback is the one the connection reports
     * to; the box does its part of each operation and hands the app's callback its answer on [handler].
     */
    @Synchronized
    fun link(gatt: BluetoothGatt, app: BluetoothGattCallback, handler: Handler): BluetoothGattCallback {
        val l = Link(gatt, app, handler)
        link = l
        return l
    }

    @Synchronized
    private fun value(id: UUID): ByteArray = when (id) {
        DEBUG -> byteArrayOf(debug.toByte())
        CHALLENGE -> challenge.copyOf()
        STATUS_1 -> ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).apply {
            put(offOn(ignitionOn)); put(lockedUnlocked(doorsLocked)); put(lockedUnlocked(immobilized)); put(1); put(1); put(1); put(1)
            put(lockedUnlocked(doorsLocked)); putShort(12600); put(1); put(1); put(1); putShort(310); put(1); put(1); put(1)
        }.array()
        CARD_MONITORING -> ByteArray(20) { if (it == 0) (if (keyCardIn) 2 else 1) else 0 }
        DRIVING_INFORMATION_1 -> ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN).putShort(75).putInt(0).putInt(42000).array()
        GPS_1, MODEM_STATUS -> ByteArray(18)
        TAG_READ -> ByteArray(20)
        else -> ByteArray(1)
    }

    /** What the box does with a write; returns the characteristics whose values it changed. */
    @Synchronized
    private fun written(id: UUID, data: ByteArray): List<UUID> {
        if (id == CONTROL) {
            val remaining = (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)
            tokenIn.write(data, 2, data.size - 2)
            if (remaining > data.size - 2) return emptyList()
            authenticated = tokenIn.toByteArray().contentEquals(token)
            tokenIn.reset()
            debug = if (authenticated) 0x00 else 0x04
            challenge = newChallenge()
            return listOf(DEBUG, CHALLENGE)
        }
        if (id != COMMAND || data.size != 20 || !authenticated) return emptyList()
        val header = data.copyOfRange(0, 10) + challenge
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }.doFinal(header)
        challenge = newChallenge()
        if (!mac.copyOf(10).contentEquals(data.copyOfRange(10, 20))) {
            debug = 0x03
            return listOf(DEBUG, CHALLENGE)
        }
        val mask = ByteBuffer.wrap(data, 0, 4).order(ByteOrder.LITTLE_ENDIAN).int
        commands += mask
        if (mask and 0x01 != 0) doorsLocked = true
        if (mask and 0x02 != 0) doorsLocked = false
        if (mask and 0x04 != 0 && !ignitionOn) immobilized = true
        if (mask and 0x08 != 0) immobilized = false
        debug = 0x00
        if (mask and 0x400 != 0) link?.let { l -> l.handler.postDelayed({ l.drop() }, 300) }
        return listOf(DEBUG, CHALLENGE, STATUS_1)
    }

    /** Turns the ignition on or off, as the driver does; the change is indicated. */
    fun setIgnition(on: Boolean) { ignitionOn = on; link?.indicate(STATUS_1) }

    /** Takes the key card out of its holder or puts it back; the change is indicated. */
    fun setKeyCard(inHolder: Boolean) { keyCardIn = inHolder; link?.indicate(CARD_MONITORING) }

    private fun newChallenge() = ByteArray(20).also { do random.nextBytes(it) while (it.all { b -> b == 0.toByte() }) }

    private inner class Link(val gatt: BluetoothGatt, val app: BluetoothGattCallback, val handler: Handler) : BluetoothGattCallback() {
        private var up = true

        fun indicate(id: UUID) {
            val c = service.getCharacteristic(id)
            handler.post {
                if (up && synchronized(this@StandInCloudBoxx) { id in indicated }) {
                    c.value = value(id)
                    app.onCharacteristicChanged(gatt, c)
                }
            }
        }

        fun drop() {
            if (!up) return
            onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!up) return
                up = false
                synchronized(this@StandInCloudBoxx) { authenticated = false; indicated.clear(); tokenIn.reset(); debug = 0xFF }
            }
            handler.post { app.onConnectionStateChange(gatt, status, newState) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post { app.onServicesDiscovered(gatt, status) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val changed = written(c.uuid, c.value ?: ByteArray(0))
            handler.post { app.onCharacteristicWrite(gatt, c, status) }
            changed.forEach { indicate(it) }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            handler.post {
                c.value = value(c.uuid)
                app.onCharacteristicRead(gatt, c, status)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            synchronized(this@StandInCloudBoxx) {
                if (d.value.contentEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) indicated += d.characteristic.uuid
                else indicated -= d.characteristic.uuid
            }
            handler.post { app.onDescriptorWrite(gatt, d, status) }
        }
    }

    private fun characteristic(id: UUID, properties: Int) = BluetoothGattCharacteristic(id, properties,
        BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply { value = value(id) }

    private fun offOn(on: Boolean): Byte = if (on) 2 else 1
    private fun lockedUnlocked(locked: Boolean): Byte = if (locked) 1 else 2

    companion object {
        private fun uuid(short: Int) = UUID.fromString(String.format("869CEF%02X-B058-11E4-AB27-00025B03E1F4", short))
        val CONTROL: UUID = uuid(0x82)
        val COMMAND: UUID = uuid(0x84)
        val GPS_1: UUID = uuid(0xA0)
        val CHALLENGE: UUID = uuid(0xA2)
        val DRIVING_INFORMATION_1: UUID = uuid(0xA3)
        val STATUS_1: UUID = uuid(0xA5)
        val MODEM_STATUS: UUID = uuid(0xA8)
        val CARD_MONITORING: UUID = uuid(0xAA)
        val TAG_READ: UUID = uuid(0xAD)
        val DEBUG: UUID = uuid(0xAF)
        val CONFIG: UUID = uuid(0xB0)
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    }
}
