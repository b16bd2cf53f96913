package com.tortator.ourtalk.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tortator.ourtalk.R
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity

class MyService : Service() {

    private var notificationManager: NotificationManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only on Android O and later, so older versions skip the
        // foreground start.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_app)
            val description = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel("Our Talk Channel", name, importance)
            notificationChannel.description = description
            // The manager is looked up once and reused afterwards.
            if (notificationManager == null) {
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            notificationManager!!.createNotificationChannel(notificationChannel)
            // This id must match the channel created above; notifyFoundMatchingPartner posts to
            // the same channel.
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "Our Talk Channel")
            builder.setContentTitle("")
                .setContentText("")
            // A foreground notification without a small icon is refused by the system.
            builder.setSmallIcon(R.drawable.logo_icon)

            val notification = builder.build()
            // The match notice also uses id 1, so it replaces this foreground notification when it
            // is posted.
            startForeground(1, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as after a sticky restart, does nothing; any action other than the
        // partner one stops the service.
        if (intent != null) {
            when (intent.action) {
                "app.action_notify_found_partner" ->
                    notifyFoundMatchingPartner()
                else -> stopSelf()
            }
        }
        // The default result asks the system to restart the service after it is killed, with a
        // null intent.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun notifyFoundMatchingPartner() {
        // Khởi tạo NotificationBuilder
        val builder = NotificationCompat.Builder(this, "Our Talk Channel")
        // Tiêu đề thông báo
        val title = resources.getString(R.string.register_partner)
        // Nội dung thông báo
        val content = resources.getString(R.string.you_matching_partner)
        //  Khi tắt app bấm vào thông báo sẽ về màn hình mong muốn
        val resultIntent = Intent(this, RegisterPartnerActivity::class.java)
        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK makes
        // RegisterPartnerActivity the only screen in its task.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // screen.
        val resultPendingIntent = PendingIntent.getActivity(
            this, 0, resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        // Icon nhỏ hiển thị ở góc bên phải khi kéo xuống
        builder.setSmallIcon(R.drawable.logo_icon)
        // Tiêu đề của thông báo
        builder.setContentTitle(title)
        // Nội dung của thông báo
        builder.setContentText(content)
        // Thiết lập Intent, khi nhấn vào thông báo sẽ chuyển đến màn hình theo Intent này
        builder.setContentIntent(resultPendingIntent)
        builder.setStyle(NotificationCompat.BigTextStyle())
        // Xóa bỏ thông báo sau khi người dùng click vào
        builder.setAutoCancel(true)
        // Thiết lập độ ưu tiên của thông báo, thấp nhất, cao nhất, ...
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // Thiết lập mảng rung của điện thoại, thời gian rung ms
        builder.setVibrate(longArrayOf(500, 500))
        // Thiết lập âm thanh của thông báo
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        // Hiển thị nội dung thông báo trên màn hình khóa
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        if (SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        if (SDK_INT >= Build.VERSION_CODES.O) {
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        }
        // Lấy ra đối tượng notification manager compat
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // Build một đối tượng thông báo từ builder
        val notification = builder.build()
        // Id 1 is shared with the foreground notification, so this replaces it instead of adding a
        // second one.
        notificationManagerCompat.notify(1, notification)
    }
}
