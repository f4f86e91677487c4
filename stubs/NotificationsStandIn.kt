// Stand-in for DSM's notification center (SYNO.Core.DSMNotify): an in-memory list seeded with one
// notification of each level, which mark_read and clear change.
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private class StandInNotification(val id: Long, val title: String, val message: String, val level: String, val time: Long, var read: Boolean = false)

fun DsmStandIn.installNotifications() {
    val now = System.currentTimeMillis() / 1000
    val items = mutableListOf(
        StandInNotification(1, "Sao lưu hoàn tất", "Tác vụ Hyper Backup \"Daily\" đã chạy xong.", "success", now - 7200),
        StandInNotification(2, "Dung lượng sắp đầy", "Volume 1 đã dùng 85% dung lượng.", "warning", now - 3600),
        StandInNotification(3, "Ổ đĩa lỗi", "Drive 2 có sector hỏng, hãy kiểm tra S.M.A.R.T.", "danger", now - 1800),
        StandInNotification(4, "Cập nhật DSM", "Có bản cập nhật DSM mới.", "info", now - 600),
    )
    handle("SYNO.Core.DSMNotify") { call ->
        when (call.method) {
            "list" -> buildJsonObject {
                put("total", items.size)
                put("items", buildJsonArray {
                    items.sortedByDescending { it.time }.forEach { n ->
                        add(buildJsonObject {
                            put("id", n.id); put("title", n.title); put("message", n.message)
                            put("level", n.level); put("time", n.time); put("read", n.read)
                        })
                    }
                })
            }
            "mark_read" -> JsonObject(emptyMap()).also { items.forEach { it.read = true } }
            "clear" -> JsonObject(emptyMap()).also { items.clear() }
            else -> throw DsmFail(103)
        }
    }
}
