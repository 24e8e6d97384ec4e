// Stand-in for the app's backend (https://api.app-service.example/, not available): an in-memory HTTP server on
// 127.0.0.1 that answers every HttpService endpoint from seed.json plus the state the requests build up.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

class BackendServer(private val port: Int = 0) {
    private class ApiError(val code: Int, msg: String) : Exception(msg)

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val seed = JsonParser.parseReader(javaClass.getResourceAsStream("/backend/seed.json")!!.reader()).asJsonObject
    private fun list(k: String) = seed.getAsJsonArray(k).map { it.asJsonObject }.toMutableList()
    private val orgs = list("orgs")
    private val videos = list("videos")
    private val events = list("events")
    private val courses = list("courses")
    private val cats = list("categories")
    private val config = seed.getAsJsonObject("config")
    /**
     * Users, tokens, codes, follows, likes, coupons and uploaded images live only in this object's
     * collections, so each start begins again from seed.json and nothing outlives the process.
     */
    private val users = list("users").associateByTo(LinkedHashMap()) { it.s("mobile") }   // mobile -> user
    private val tokens = HashMap<String, JsonObject>()
    private val codes = HashMap<String, String>()
    private val follows = HashMap<String, LinkedHashSet<String>>()                       // user id -> org ids
    private val likes = HashMap<String, LinkedHashSet<String>>()                         // user id -> video ids
    private val coupons = HashMap<String, LinkedHashMap<String, Boolean>>()              // user id -> event id -> used
    private val images = ArrayList<ByteArray>()
    private var server: HttpServer? = null

    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): BackendServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { createContext("/") { handle(it) }; start() }
        return this
    }

    fun stop() { server?.stop(0) }

    /** The last code made for [mobile] and not used yet (there is no SMS service). */
    @Synchronized fun codeFor(mobile: String): String? = codes[mobile]

    @Synchronized private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val img = if (path.startsWith("img/")) images.getOrNull((path.substring(4).toIntOrNull() ?: 0) - 1) else null
        val reply = if (img != null) null else try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val req = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            obj("code" to 200, "msg" to "ok", "data" to route(path, req, ex.requestHeaders.getFirst("token") ?: ""))
        } catch (e: Exception) {
            obj("code" to ((e as? ApiError)?.code ?: 400), "msg" to (e.message ?: "请求有误"), "data" to null)
        }
        val bytes = img ?: gson.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", if (img != null) "image/png" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, r: JsonObject, tok: String): Any? {
        val me = tokens[tok]
        fun need() = me ?: fail("请先登录", 401)
        return when (path) {
            "api/common/send_mobile_code" -> {
                val mobile = mobile(r)
                // No SMS is sent here: the code (4 to 6 random digits, since nextInt(4, 7)
                // excludes 7) is only printed to standard output and kept for codeFor until a
                // login uses it.
                codes[mobile] = (1..Random.nextInt(4, 7)).joinToString("") { Random.nextInt(10).toString() }
                println("code for $mobile: ${codes[mobile]}")
                null
            }
            "api/user/mobile_code_reg_login" -> {
                val mobile = mobile(r)
                if (r.s("code").isEmpty() || codes[mobile] != r.s("code")) fail("验证码错误")
                codes.remove(mobile)
                val u = users.getOrPut(mobile) {
                    obj("id" to "${users.size + 1}", "nickname" to "用户" + mobile.takeLast(4), "avatar" to "", "sex" to "0",
                        "mobile" to mobile, "create_time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
                        "user_type" to "1", "org_status" to "", "org_id" to "")
                }
                obj("token" to newToken(u), "user_info" to userInfo(u))
            }
            "api/user/logout" -> { need(); tokens.remove(tok); null }
            "api/token/refresh" -> { val u = need(); tokens.remove(tok); obj("token" to newToken(u)) }
            "api/user/info" -> userInfo(need())
            "api/user/update" -> {
                val u = need()
                if (r.has("nickname") && r.s("nickname").isBlank()) fail("昵称不能为空")
                listOf("nickname", "sex", "avatar").filter { r.s(it).isNotEmpty() }.forEach { u.addProperty(it, r.s(it)) }
                null
            }
            "api/common/upload_image" -> {
                val data = try { Base64.getMimeDecoder().decode(r.s("image").substringAfter(",")) } catch (e: Exception) { null }
                if (data == null || data.isEmpty()) fail("图片数据无效")
                images += data
                obj("url" to "${url}img/${images.size}")
            }
            "api/org/search" -> {
                val kw = r.s("keyword"); val cat = r.s("category_id")
                val lat = r.s("lat").toDoubleOrNull(); val lng = r.s("lng").toDoubleOrNull()
                fun dist(o: JsonObject): Double? {
                    val la = o.s("lat").toDoubleOrNull(); val ln = o.s("lng").toDoubleOrNull()
                    return if (lat == null || lng == null || la == null || ln == null) null else km(lat, lng, la, ln)
                }
                val found = orgs.filter {
                    (kw.isEmpty() || kw in it.s("org_name") || kw in it.s("intro")) &&
                        (cat.isEmpty() || cat == "-1" || it.getAsJsonArray("cates").any { c -> c.asString == cat })
                }
                val sorted = when (r.s("order")) {
                    "views" -> found.sortedByDescending { it.i("views") }
                    "likes" -> found.sortedByDescending { o -> videosOf(o.s("id")).sumOf { it.i("likes") } }
                    "distance" -> if (lat == null || lng == null) found else found.sortedBy { dist(it) ?: Double.MAX_VALUE }
                    else -> found
                }
                obj("data" to page(sorted, r).map { o ->
                    obj("id" to o["id"], "org_name" to o["org_name"], "address" to o["address"],
                        "dist" to (dist(o)?.let { String.format(Locale.US, "%.1fkm", it) } ?: ""), "tags" to o["tags"],
                        "avatar" to o["avatar"], "cates" to cates(o), "intro" to o["intro"], "lat" to o["lat"], "lng" to o["lng"],
                        "has_collected" to followed(me, o.s("id")))
                }, "pageSize" to size(r))
            }
            "api/org/collect" -> {
                val id = org(r.s("org_id")).s("id")
                follows.getOrPut(need().s("id")) { LinkedHashSet() }.apply { if (r.s("cancel") == "1") remove(id) else add(id) }
                null
            }
            "api/user/org_collection" -> obj("data" to page(follows[need().s("id")].orEmpty().map { org(it) }, r).map { o ->
                obj("id" to o["id"], "org_name" to o["org_name"], "avatar" to o["avatar"], "address" to o["address"])
            }, "pageSize" to size(r))
            "api/org/detail" -> {
                val o = org(r.s("org_id"))
                o.addProperty("views", o.i("views") + 1)
                val id = o.s("id")
                obj("org" to obj("id" to id, "org_name" to o["org_name"], "address" to o["address"], "intro" to o["intro"],
                    "avatar" to o["avatar"], "cates" to cates(o), "org_status" to o.i("org_status"),
                    "has_collected" to followed(me, id), "tel" to o["tel"], "lat" to o["lat"], "lng" to o["lng"]),
                    "photos" to o["photos"],
                    "events" to events.filter { it.s("org_id") == id }.map { event(it, me?.let { u -> coupons[u.s("id")] }) },
                    "courses" to courses.filter { it.s("org_id") == id }
                        .map { obj("id" to it["id"], "name" to it["name"], "intro" to it["intro"], "cover" to it["cover"]) },
                    "videos" to videosOf(id).map { video(it, me) })
            }
            "api/org/categories" -> cats
            "api/org/register" -> {
                val u = need()
                if (u.s("user_type") == "2") fail("已提交过机构入驻")
                if (r.s("org_name").isBlank()) fail("请填写机构名称")
                val ids = r.s("category_id").split(",").filter { c -> cats.any { it.s("id") == c.trim() } }
                if (ids.isEmpty()) fail("请选择机构类别")
                val id = "${orgs.size + 1}"
                orgs += obj("id" to id, "org_name" to r.s("org_name"), "address" to r.s("address"), "lat" to "", "lng" to "",
                    "cates" to ids.map { it.trim().toInt() }, "tags" to emptyList<String>(), "avatar" to "", "tel" to r.s("tel"),
                    "intro" to r.s("intro"), "views" to 0, "org_status" to 3, "photos" to emptyList<String>())
                u.addProperty("user_type", "2"); u.addProperty("org_status", "3"); u.addProperty("org_id", id)
                null
            }
            "api/org/videos" -> { val u = need(); videoList(videosOf(u.s("org_id").ifEmpty { "-" }), r, u) }
            "api/video/search" -> videoList(videos, r, me)
            "api/video/collect" -> {
                val v = videos.find { it.s("id") == r.s("video_id") } ?: fail("视频不存在")
                val set = likes.getOrPut(need().s("id")) { LinkedHashSet() }
                val id = v.s("id")
                if (r.s("cancel") == "1") { if (set.remove(id)) v.addProperty("likes", v.i("likes") - 1) }
                else if (set.add(id)) v.addProperty("likes", v.i("likes") + 1)
                null
            }
            "api/user/video_collection" -> { val u = need(); videoList(likes[u.s("id")].orEmpty().reversed().map { id -> videos.first { it.s("id") == id } }, r, u) }
            "api/event/collect" -> {
                val u = need()
                val e = eventById(r.s("event_id"))
                val o = org(e.s("org_id"))
                val mine = coupons.getOrPut(u.s("id")) { LinkedHashMap() }
                val cancel = r.s("cancel") == "1"
                if (cancel) mine.remove(e.s("id")) else mine.putIfAbsent(e.s("id"), false)
                obj("share_title" to "${o.s("org_name")}：${e.s("title")}",
                    "share_tips" to if (cancel) "已取消领取" else "领取成功，可在我的卡券中查看",
                    "share_content" to "${e.s("intro")}。地址：${o.s("address")}，电话：${o.s("tel")}")
            }
            "api/user/event_collection" -> {
                val mine = coupons[need().s("id")].orEmpty()
                obj("data" to page(mine.keys.map { eventById(it) }, r).map { event(it, mine) }, "pageSize" to size(r))
            }
            "api/event/set_used" -> {
                val mine = coupons[need().s("id")]
                val id = eventById(r.s("event_id")).s("id")
                when (mine?.get(id)) { null -> fail("尚未领取该优惠券"); true -> fail("该优惠券已使用"); else -> mine!![id] = true }
                null
            }
            "api/common/index" -> obj("banner" to seed["banners"], "categoryList" to cats + obj("id" to -1, "name" to "全部", "icon" to ""))
            "api/common/areas" -> {
                val cities = seed.getAsJsonArray("cities").map { it.asJsonObject }
                val hot = seed.getAsJsonArray("hot_cities").map { it.asString }
                obj("hot_cities" to cities.filter { it.i("level") == 2 && it.s("name") in hot }, "cities" to cities)
            }
            "api/common/notices" -> seed["notices"]
            "api/common/config" -> config
            else -> fail("接口不存在: $path", 404)
        }
    }

    private fun userInfo(u: JsonObject): JsonObject {
        val id = u.s("id")
        val org = orgs.find { it.s("id") == u.s("org_id") }
        val isOrg = u.s("user_type") == "2" && org != null
        return obj("id" to id, "nickname" to u["nickname"], "avatar" to u["avatar"], "mobile" to u["mobile"], "sex" to u["sex"],
            "create_time" to u["create_time"], "user_type" to u["user_type"], "org_status" to u["org_status"],
            "org_name" to (org?.s("org_name") ?: ""), "org_admin_url" to config.s("org_url"),
            "card_quan_count" to coupons[id].orEmpty().count { !it.value },
            "followers" to if (isOrg) follows.values.count { org!!.s("id") in it } else 0,
            "org_collect_count" to follows[id].orEmpty().size,
            "video_collect_count" to if (isOrg) videosOf(org!!.s("id")).sumOf { it.i("likes") } else likes[id].orEmpty().size)
    }

    private fun videoList(list: List<JsonObject>, r: JsonObject, me: JsonObject?) =
        obj("video_list" to page(list, r).map { video(it, me) }, "pageSize" to size(r))

    private fun video(v: JsonObject, me: JsonObject?): JsonObject {
        val o = org(v.s("user_id"))
        return obj("id" to v["id"], "user_id" to v["user_id"], "name" to v["name"], "url" to v["url"], "cover" to v["cover"],
            "likes" to v.i("likes"), "has_collected" to (me != null && v.s("id") in likes[me.s("id")].orEmpty()),
            "user" to obj("id" to o["id"], "org_name" to o["org_name"], "avatar" to o["avatar"], "has_collected" to followed(me, o.s("id"))))
    }

    private fun event(e: JsonObject, mine: Map<String, Boolean>?) = obj("id" to e["id"], "org_id" to e["org_id"],
        "org_name" to org(e.s("org_id"))["org_name"], "title" to e["title"], "intro" to e["intro"],
        "has_collected" to (mine?.containsKey(e.s("id")) == true), "is_used" to (mine?.get(e.s("id")) == true))

    private fun cates(o: JsonObject) = o.getAsJsonArray("cates").mapNotNull { c -> cats.find { it.s("id") == c.asString } }
        .map { obj("id" to it.s("id"), "name" to it["name"]) }

    private fun followed(me: JsonObject?, orgId: String) = me != null && orgId in follows[me.s("id")].orEmpty()
    private fun videosOf(orgId: String) = videos.filter { it.s("user_id") == orgId }
    private fun org(id: String) = orgs.find { it.s("id") == id } ?: fail("机构不存在")
    private fun eventById(id: String) = events.find { it.s("id") == id } ?: fail("活动不存在")
    private fun newToken(u: JsonObject) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u }
    private fun mobile(r: JsonObject) = r.s("mobile").also { if (!it.matches(Regex("\\d{11}"))) fail("请输入11位手机号") }
    private fun size(r: JsonObject) = r.i("pageSize", 10).coerceAtLeast(1)
    private fun <T> page(l: List<T>, r: JsonObject) = l.drop((r.i("page", 1).coerceAtLeast(1) - 1) * size(r)).take(size(r))

    private fun km(la1: Double, ln1: Double, la2: Double, ln2: Double): Double {
        val (a, b, c, d) = listOf(la1, ln1, la2, ln2).map { Math.toRadians(it) }
        return 2 * 6371 * asin(sqrt(sin((c - a) / 2).pow(2) + cos(a) * cos(c) * sin((d - b) / 2).pow(2)))
    }

    private fun fail(msg: String, code: Int = 400): Nothing = throw ApiError(code, msg)
    private fun tree(v: Any?): JsonElement = v as? JsonElement ?: gson.toJsonTree(v)
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, tree(v)) } }
    private fun JsonObject.s(k: String) = get(k)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.i(k: String, d: Int = 0) = s(k).toDoubleOrNull()?.toInt() ?: d
}

fun main() {
    val server = BackendServer(System.getProperty("port", "8080").toInt()).start()
    println("backend stand-in listening on ${server.url}")
}
