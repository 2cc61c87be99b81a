/*
 * The endpoints of the content back-end stand-in (see ContentServer). Route keys are path
 * suffixes, so "community/addRemoveLike" answers both that default path and
 * "v1/community/addRemoveLike". Field names follow the app's models (their @SerializedName).
 */
package contentserver;

import static contentserver.ContentServer.Bin;
import static contentserver.ContentServer.Req;
import static contentserver.ContentServer.Route;
import static contentserver.ContentServer.Upload;
import static contentserver.ContentServer.colour;
import static contentserver.ContentServer.count;
import static contentserver.ContentServer.error;
import static contentserver.ContentServer.hex;
import static contentserver.ContentServer.items;
import static contentserver.ContentServer.map;
import static contentserver.ContentServer.obj;
import static contentserver.ContentServer.page;
import static contentserver.ContentServer.pages;
import static contentserver.ContentServer.sorted;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Routes {

    private static final String[][] COLOURS = {
            {"red", "d93b3b"}, {"orange", "f08a24"}, {"yellow", "f2d43d"}, {"green", "3ba55c"},
            {"teal", "2a9d8f"}, {"blue", "3b6fd9"}, {"purple", "8a4fd9"}, {"pink", "e86ba8"},
            {"brown", "8b5a2b"}, {"black", "202020"}, {"white", "f2f2f2"}, {"gray", "8c8c8c"}};

    private static final String[] KEY_IMAGES = {"key", "delkey", "dotkey", "spacekey"};

    private Routes() {
    }

    static void register(Map<String, Route> r) {
        r.put("appLog/createAppLog", Routes::crashLog);
        r.put("firebasetrack", Routes::fcmToken);
        r.put("AllBackendApi/MPK_All_Backend_Url.json", Routes::backendUrls);
        r.put("feedback/addFeedback", Routes::feedback);
        r.put("theme/getCategory", q -> list(sorted(items("themeCategories"), byNumber("priority", false)), q));
        r.put("theme/getColor", q -> list(items("themeColors"), q));
        r.put("theme/themeTab", q -> list(sorted(items("themeTabs"), byNumber("display_order", false)), q));
        r.put("theme/getTheme", Routes::themes);
        r.put("theme/getRecommendedTheme", Routes::recommendedThemes);
        r.put("theme/themeTag", Routes::themeTags);
        r.put("theme/getThemeKeyWord", q -> list(items("themeKeywords"), q));
        r.put("theme/updateUserHit", Routes::themeHit);
        r.put("gif/getGifTag", Routes::gifTags);
        r.put("fancyfonts/getFancyFonts", q -> paged(items("fancyFonts"), q, 10));
        r.put("sticker/getStickerStore", q -> paged(items("stickers"), q, 10));
        r.put("sticker/updateStickerStore", Routes::stickerHit);
        r.put("gamezone/getGameCategory", Routes::gameCategories);
        r.put("gamezone/getGameList", Routes::games);
        r.put("diy/getKeylist", q -> list(items("diyKeys"), q));
        r.put("diy/getBackgroundlist", q -> list(items("diyBackgrounds"), q));
        r.put("diy/getFontlist", q -> list(items("diyFonts"), q));
        r.put("diy/getEffect", Routes::effects);
        r.put("sound/getSoundlist", q -> list(items("sounds"), q));
        r.put("kamoji/getKamojiList", q -> list(items("kamoji"), q));
        r.put("textmoji/getTextmojiList", q -> list(items("textArt"), q));
        r.put("textmoji/getTextmojiCategoryList", q -> list(items("textArtCategories"), q));
        r.put("homescreen/getHomeScreen", Routes::home);
        r.put("community/communityUserLogin", Routes::login);
        r.put("community/communityUserLogout", Routes::deleteProfile);
        r.put("community/getProfileDetails", Routes::profile);
        r.put("community/getAllThemeList", Routes::communityThemes);
        r.put("community/getThemesByUser", Routes::userThemes);
        r.put("community/getThemeDetails", Routes::communityDetail);
        r.put("community/getMoreThemeList", Routes::moreThemes);
        r.put("community/addRemoveLike", q -> like(q, "like", "dislike"));
        r.put("community/addRemoveDislike", q -> like(q, "dislike", "like"));
        r.put("community/addRatingTheme", Routes::rate);
        r.put("community/addReportTheme", Routes::report);
        r.put("community/getResonsList", q -> obj("status", true, "data", items("reportReasons")));
        r.put("community/downloadTheme", Routes::communityDownload);
        r.put("community/deleteTheme", Routes::unpublish);
        r.put("community/uploadTheme", Routes::uploadTheme);
        r.put("aiApi/textToImage", Routes::textToImage);
        r.put("aiApi/promptGenerator", Routes::promptGenerator);
        r.put("aiApi/checkUserLimit", Routes::userLimit);
        r.put("token/createToken", Routes::createToken);
        r.put("upload", Routes::upload);
        r.put("surpriseMe/getSurpriseMe", Routes::surprise);
        r.put("aspectRatio/getAspectRatio", q -> obj("status", true, "messages", "ok", "data", active(items("aspectRatios"))));
        r.put("style/getStyle", Routes::styles);
        r.put("wallpaper/getWallpaper", Routes::wallpapers);
        r.put("wallpaper/getRecommendation", Routes::recommendedWallpapers);
        r.put("photos", Routes::photos);
        r.put("photos/random", Routes::randomPhotos);
        r.put("search/photos", Routes::searchPhotos);
        r.put("v2/search", Routes::gifSearch);
        r.put("v2/categories", Routes::gifCategories);
    }

    // ---------------------------------------------------------------- small helpers

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v instanceof Double ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    private static double num(Map<String, Object> m, String key) {
        try {
            return Double.parseDouble(str(m, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Comparator<Map<String, Object>> byNumber(String key, boolean descending) {
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(m -> num(m, key));
        return descending ? c.reversed() : c;
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<String>();
            m.put(key, v);
        }
        return (List<String>) v;
    }

    private static List<Map<String, Object>> active(List<Map<String, Object>> all) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            Object a = m.get("isActive");
            if (a == null || Boolean.TRUE.equals(a) || "true".equals(a) || "1".equals(a)) {
                out.add(m);
            }
        }
        return out;
    }

    /** True when any word appears in one of the item's text fields or tag lists (URLs aside). */
    private static boolean matches(Map<String, Object> m, String words) {
        if (words.trim().isEmpty()) {
            return true;
        }
        // words as a search engine reads them: letters and digits, whatever stands between
        for (String w : words.toLowerCase(Locale.ROOT).trim().split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) {
                continue;
            }
            for (Object v : m.values()) {
                List<?> values = v instanceof List ? (List<?>) v : List.of(v == null ? "" : v);
                for (Object s : values) {
                    String text = String.valueOf(s).toLowerCase(Locale.ROOT);
                    if (s instanceof String && !text.contains("{base}") && text.contains(w)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<Map<String, Object>> matching(List<Map<String, Object>> all, String words) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (matches(m, words)) {
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id, String... keys) {
        for (Map<String, Object> m : all) {
            for (String k : keys) {
                if (!id.isEmpty() && id.equals(str(m, k))) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Active items narrowed by the request's search, category or tag words, paged when asked. */
    private static Map<String, Object> list(List<Map<String, Object>> all, Req q) {
        List<Map<String, Object>> out = matching(active(all), String.join(" ", q.s("search"), q.s("category"), q.s("tag")));
        if (q.p.containsKey("page")) {
            return paged(out, q, out.size());
        }
        return obj("status", true, "message", out.size() + " items", "data", out);
    }

    private static Map<String, Object> paged(List<Map<String, Object>> all, Req q, int perPageDefault) {
        List<Map<String, Object>> found = matching(active(all), q.s("search"));
        int per = Math.max(1, q.i("perPage", perPageDefault));
        int pg = Math.max(1, q.i("page", 1));
        List<Map<String, Object>> items = page(found, pg, per);
        return obj("status", true, "message", items.size() + " of " + found.size(), "page", pg, "currentPage", pg,
                "perPage", per, "totalPage", pages(found.size(), per), "totalData", found.size(), "data", items);
    }

    private static String id(String prefix) {
        return prefix + "_" + count("id:" + prefix, 1);
    }

    // ---------------------------------------------------------------- app-wide calls

    private static Object crashLog(Req q) {
        ContentServer.record("crash", q.p);
        return obj("status", true, "message", "log " + count("crash", 1) + " stored: " + q.s("methodName"));
    }

    private static Object fcmToken(Req q) {
        ContentServer.record("fcm", q.p);
        Map<String, Object> out = obj("AppName", "", "AppVersion", "", "Country", "", "CreatedAt", Instant.now().toString(),
                "FCMToken", "", "UserID", "");
        for (Map.Entry<String, String> e : q.p.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            String target = k.contains("token") ? "FCMToken" : k.contains("user") ? "UserID" : k.contains("country") ? "Country"
                    : k.contains("version") ? "AppVersion" : k.contains("name") ? "AppName" : null;
            if (target != null) {
                out.put(target, e.getValue());
            }
        }
        return out;
    }

    private static Object backendUrls(Req q) {
        List<Object> api = new ArrayList<>();
        api.add(obj("pref_key", "base_url", "url", q.base));
        api.add(obj("pref_key", "fcm_token_base_url", "url", q.base));
        map(ContentServer.data("backendUrls")).forEach((k, v) -> api.add(obj("pref_key", k, "url", v)));
        return obj("api", api);
    }

    private static Object feedback(Req q) {
        ContentServer.record("feedback", q.p);
        return obj("status", true, "message", "Feedback " + count("feedback", 1) + " saved, rating " + q.s("rating"));
    }

    // ---------------------------------------------------------------- themes

    private static boolean inCategory(Map<String, Object> theme, String cat) {
        if (cat.isEmpty() || cat.equalsIgnoreCase("all") || cat.equals(str(theme, "themeCategoryId"))) {
            return true;
        }
        Map<String, Object> c = find(items("themeCategories"), cat, "_id", "name");
        if (c != null) {
            return str(c, "_id").equals(str(theme, "themeCategoryId"));
        }
        Map<String, Object> tab = find(items("themeTabs"), cat, "_id", "name");
        Map<String, Object> colour = find(items("themeColors"), cat, "_id");
        String word = tab != null ? str(tab, "name") : colour != null ? str(colour, "name") : cat;
        switch (word.toLowerCase(Locale.ROOT)) {
            case "all": return true;
            case "hot": return Boolean.TRUE.equals(theme.get("isHot"));
            case "top": return Boolean.TRUE.equals(theme.get("isTop"));
            case "new": case "latest": return Boolean.TRUE.equals(theme.get("isLatest"));
            case "premium": return Boolean.TRUE.equals(theme.get("isPremium"));
            default:
                for (String t : strings(theme, "themeTag")) {
                    if (t.equalsIgnoreCase(word)) {
                        return true;
                    }
                }
                return str(theme, "name").equalsIgnoreCase(word);
        }
    }

    private static Object themes(Req q) {
        String tag = q.s("tag");
        if (!tag.isEmpty()) {
            Map<String, Object> t = find(items("themeTags"), tag, "name");
            if (t != null) {
                t.put("userHit", String.valueOf((long) num(t, "userHit") + 1));
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : active(items("themes"))) {
            boolean tagged = tag.isEmpty() || strings(m, "themeTag").stream().anyMatch(tag::equalsIgnoreCase);
            if (tagged && inCategory(m, q.s("category")) && matches(m, q.s("search"))) {
                found.add(m);
            }
        }
        int per = Math.max(1, q.i("perPage", 10));
        int pg = Math.max(1, q.i("page", 1));
        return obj("status", true, "message", found.size() + " themes", "page", pg, "perPage", per,
                "totalPage", pages(found.size(), per), "data", page(found, pg, per));
    }

    private static Object recommendedThemes(Req q) {
        List<String> wanted = new ArrayList<>();
        if (q.json instanceof Map && map(q.json).get("themeTag") instanceof List) {
            for (Object t : (List<?>) map(q.json).get("themeTag")) {
                wanted.add(String.valueOf(t).toLowerCase(Locale.ROOT));
            }
        }
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> m : active(items("themes"))) {
            if (!str(m, "_id").equals(q.s("id"))) {
                others.add(m);
            }
        }
        Comparator<Map<String, Object>> shared = Comparator.comparingLong(m -> strings(m, "themeTag").stream()
                .filter(t -> wanted.contains(t.toLowerCase(Locale.ROOT))).count());
        others = sorted(others, shared.reversed().thenComparing(byNumber("userHit", true)));
        int per = Math.max(1, q.i("perPage", 10));
        int pg = Math.max(1, q.i("page", 1));
        return obj("status", true, "message", "recommended for " + wanted, "page", pg,
                "totalPage", pages(others.size(), per), "data", page(others, pg, per));
    }

    private static Object themeTags(Req q) {
        List<Map<String, Object>> tags = items("themeTags");
        List<Map<String, Object>> top = sorted(tags, byNumber("userHit", true));
        return obj("status", true, "message", tags.size() + " tags",
                "data", obj("tag_list", tags, "most_userhit_tag", top.subList(0, Math.min(5, top.size()))));
    }

    private static Object themeHit(Req q) {
        Map<String, Object> t = find(items("themes"), q.s("pkg_name"), "pkg_name");
        if (t == null) {
            return "no theme " + q.s("pkg_name");
        }
        t.put("userHit", String.valueOf((long) num(t, "userHit") + 1));
        return "userHit " + str(t, "userHit");
    }

    // ---------------------------------------------------------------- keyboard content

    private static Object gifTags(Req q) {
        List<Object> tags = new ArrayList<>();
        for (Object name : (List<?>) ContentServer.data("gifTags")) {
            tags.add(obj("name", name));
        }
        return obj("name", "gif tags " + q.s("country"), "data", tags);
    }

    private static Object stickerHit(Req q) {
        Map<String, Object> s = find(items("stickers"), q.s("id"), "_id", "id");
        if (s == null) {
            return error("no sticker pack " + q.s("id"));
        }
        s.put("userHit", (long) num(s, "userHit") + 1);
        return obj("status", true, "message", "downloads " + str(s, "userHit"));
    }

    private static Object effects(Req q) {
        String d = q.s("density").toLowerCase(Locale.ROOT);
        int size = d.startsWith("xxxh") ? 192 : d.startsWith("xxh") ? 144 : d.startsWith("xh") ? 96 : d.startsWith("h") ? 72
                : d.startsWith("l") ? 36 : 48;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : active(items("effects"))) {
            Map<String, Object> e = new LinkedHashMap<>(m);
            e.put("preview_img", str(m, "preview_img") + "?w=" + size + "&h=" + size);
            e.put("file", str(m, "file") + "?size=" + size);
            out.add(e);
        }
        return obj("status", true, "message", out.size() + " effects for " + d, "data", out);
    }

    private static Object gameCategories(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : items("gameCategories")) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            long n = items("games").stream().filter(g -> str(g, "category").equals(str(c, "category_id"))).count();
            m.put("totalApp", String.valueOf(n));
            out.add(m);
        }
        return obj("status", true, "message", out.size() + " categories", "data", out);
    }

    private static Object games(Req q) {
        String cat = q.s("id");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : active(items("games"))) {
            if (cat.isEmpty() || cat.equals("0") || cat.equals(str(g, "category"))) {
                found.add(g);
            }
        }
        return paged(found, q, 20);
    }

    private static Object home(Req q) {
        Map<String, Object> h = new LinkedHashMap<>(map(ContentServer.data("home")));
        List<Object> themeList = new ArrayList<>();
        for (Map<String, Object> tab : active(items("themeTabs"))) {
            if (Boolean.TRUE.equals(tab.get("show_in_homescreen"))) {
                List<Map<String, Object>> themes = new ArrayList<>();
                for (Map<String, Object> t : active(items("themes"))) {
                    if (inCategory(t, str(tab, "_id")) && themes.size() < 6) {
                        themes.add(t);
                    }
                }
                themeList.add(obj("theme_type", str(tab, "name"), "preview_img", str(tab, "preview_img"), "theme", themes));
            }
        }
        h.put("theme_list", themeList);
        List<Object> creators = new ArrayList<>();
        for (Map<String, Object> t : sorted(published(), Comparator.comparingInt(t -> -strings(t, "like").size()))) {
            creators.add(obj("_id", str(t, "_id"), "title", str(t, "title"), "thumbnail_small_path", str(t, "smallPreview"),
                    "smallGif", t.get("smallGif"), "gifBgPath", str(t, "gifBgPath"), "username", str(t, "name"),
                    "likeCount", String.valueOf(strings(t, "like").size()),
                    "dislikeCount", String.valueOf(strings(t, "dislike").size()), "downloadCount", str(t, "downloadCount")));
        }
        h.put("top_creator_theme_list", creators);
        List<Object> stickers = new ArrayList<>();
        for (Map<String, Object> s : active(items("stickers"))) {
            stickers.add(obj("_id", str(s, "_id"), "name", str(s, "name"), "preview", str(s, "small_preview"),
                    "small_preview", str(s, "small_preview"), "big_preview", str(s, "big_preview"), "count", str(s, "count"),
                    "zip_data", str(s, "zip_data"), "isActive", true, "isPremium", s.get("isPremium"),
                    "isLatest", s.get("isLatest"), "isHot", s.get("isHot"), "isTop", false));
        }
        h.put("sticker_list", stickers);
        List<Object> walls = new ArrayList<>();
        for (Map<String, Object> w : active(items("wallpapers"))) {
            walls.add(obj("_id", str(w, "_id"), "id", str(w, "_id"), "preview", "img/" + str(w, "_id") + ".png?w=90&h=160",
                    "backgroundImg", str(w, "wallPaperBigPreview"), "category", str(w, "name"), "category_id", str(w, "categoryId")));
        }
        h.put("wallpaper", walls);
        h.put("game_list", page(active(items("games")), 1, 6));
        h.put("status", "true");
        h.put("message", "home for " + q.s("country") + " " + q.s("version"));
        return h;
    }

    // ---------------------------------------------------------------- community

    private static List<Map<String, Object>> published() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : items("communityThemes")) {
            if (!"true".equals(str(t, "isUnpublished"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** A theme as the app reads it: counts from the like, dislike and rating records, flags for the user. */
    private static Map<String, Object> view(Map<String, Object> t, String userId) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        Map<String, Object> ratings = t.get("ratings") instanceof Map ? map(t.get("ratings")) : new LinkedHashMap<>();
        double sum = 0;
        for (Object r : ratings.values()) {
            sum += Double.parseDouble(String.valueOf(r));
        }
        v.remove("ratings");
        v.remove("reports");
        v.put("likeCount", String.valueOf(strings(t, "like").size()));
        v.put("dislikeCount", String.valueOf(strings(t, "dislike").size()));
        v.put("ratingCount", String.valueOf(ratings.size()));
        v.put("rating", ratings.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / ratings.size()));
        v.put("isLike", strings(t, "like").contains(userId));
        v.put("isDislike", strings(t, "dislike").contains(userId));
        return v;
    }

    private static Object communityList(List<Map<String, Object>> themes, Req q, String userId) {
        int per = Math.max(1, q.i("perPage", 12));
        int pg = Math.max(1, q.i("page", 1));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : page(themes, pg, per)) {
            out.add(view(t, userId));
        }
        return obj("status", true, "currentPage", String.valueOf(pg), "perPage", String.valueOf(per),
                "totalPage", String.valueOf(pages(themes.size(), per)), "data", out);
    }

    private static Object communityThemes(Req q) {
        String type = q.s("themeType").toLowerCase(Locale.ROOT);
        Comparator<Map<String, Object>> by = type.startsWith("trend") ? byNumber("downloadCount", true)
                : type.startsWith("top") ? Comparator.comparingInt(t -> -strings(t, "like").size())
                : Comparator.comparing((Map<String, Object> t) -> str(t, "inserted_date")).reversed();
        return communityList(sorted(published(), by), q, q.s("userId"));
    }

    private static Object userThemes(Req q) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> t : items("communityThemes")) {
            if (str(t, "userId").equals(q.s("id"))) {
                mine.add(t);
            }
        }
        return communityList(mine, q, q.s("id"));
    }

    private static Object communityDetail(Req q) {
        Map<String, Object> t = find(items("communityThemes"), q.s("id"), "_id");
        if (t == null) {
            return obj("status", false, "data", null);
        }
        Map<String, Object> v = view(t, q.s("userId"));
        List<Object> more = new ArrayList<>();
        for (Map<String, Object> o : published()) {
            if (o != t && str(o, "userId").equals(str(t, "userId"))) {
                more.add(view(o, q.s("userId")));
            }
        }
        v.put("moreThemesList", page(more, Math.max(1, q.i("page", 1)), Math.max(1, q.i("perPage", 10))));
        return obj("status", true, "data", v);
    }

    private static Object moreThemes(Req q) {
        Map<String, Object> user = find(items("communityUsers"), q.s("id"), "_id", "userId");
        long likes = 0;
        long dislikes = 0;
        long downloads = 0;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : items("communityThemes")) {
            if (str(t, "userId").equals(q.s("id"))) {
                likes += strings(t, "like").size();
                dislikes += strings(t, "dislike").size();
                downloads += (long) num(t, "downloadCount");
                list.add(obj("_id", str(t, "_id"), "title", str(t, "title"), "smallPreview", str(t, "smallPreview"),
                        "smallGif", str(t, "smallGif"), "likeCount", String.valueOf(strings(t, "like").size()),
                        "dislikeCount", String.valueOf(strings(t, "dislike").size()), "downloadCount", str(t, "downloadCount"),
                        "name", str(t, "name"), "themestatus", str(t, "themeStatus")));
            }
        }
        Map<String, Object> profile = user == null ? new LinkedHashMap<>() : new LinkedHashMap<>(user);
        profile.put("totalLike", String.valueOf(likes));
        profile.put("totalDislike", String.valueOf(dislikes));
        profile.put("totalDownload", String.valueOf(downloads));
        return obj("status", user != null, "data", obj("profileDetails", profile, "moreThemesList", list));
    }

    private static Object like(Req q, String own, String other) {
        Map<String, Object> t = find(items("communityThemes"), q.s("id"), "_id");
        String user = q.s("userId");
        if (t == null || user.isEmpty()) {
            return obj("status", false);
        }
        List<String> mine = strings(t, own);
        if (!mine.remove(user)) {
            mine.add(user);
            strings(t, other).remove(user);
        }
        return obj("likeCount", strings(t, "like").size(), "dislikeCount", strings(t, "dislike").size(), "status", true,
                "isLike", strings(t, "like").contains(user), "isDislike", strings(t, "dislike").contains(user));
    }

    private static Object rate(Req q) {
        Map<String, Object> t = find(items("communityThemes"), q.s("id"), "_id");
        if (t == null || q.s("userId").isEmpty()) {
            return obj("status", false);
        }
        if (!(t.get("ratings") instanceof Map)) {
            t.put("ratings", new LinkedHashMap<String, Object>());
        }
        map(t.get("ratings")).put(q.s("userId"), Double.parseDouble(q.s("rating")));
        return obj("status", true, "data", view(t, q.s("userId")));
    }

    private static Object report(Req q) {
        Map<String, Object> t = find(items("communityThemes"), q.s("reportOnThemeId"), "_id");
        if (t == null || find(items("reportReasons"), q.s("reasonId"), "_id", "id") == null) {
            return obj("status", false, "message", "unknown theme or reason");
        }
        List<Object> reports = t.get("reports") instanceof List ? castList(t.get("reports")) : new ArrayList<>();
        reports.add(obj("userId", q.s("userId"), "reasonId", q.s("reasonId")));
        t.put("reports", reports);
        return obj("status", true, "message", "reports on theme: " + reports.size(), "data", items("reportReasons"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object o) {
        return (List<Object>) o;
    }

    private static Object communityDownload(Req q) {
        Map<String, Object> t = find(items("communityThemes"), q.s("id"), "_id");
        if (t == null) {
            return obj("status", false);
        }
        t.put("downloadCount", String.valueOf((long) num(t, "downloadCount") + 1));
        return obj("downloadCount", str(t, "downloadCount"), "status", true);
    }

    private static Object unpublish(Req q) {
        Map<String, Object> t = find(items("communityThemes"), q.s("id"), "_id");
        if (t == null || !str(t, "userId").equals(q.s("userId"))) {
            return obj("status", false);
        }
        t.put("isUnpublished", "true");
        return obj("status", true, "data", view(t, q.s("userId")));
    }

    private static Object uploadTheme(Req q) {
        Map<String, Object> user = find(items("communityUsers"), q.s("userId"), "_id", "userId");
        if (user == null || !q.files.containsKey("communityThemeZip")) {
            return obj("status", false, "data", new ArrayList<>());
        }
        Map<String, Object> t = obj("_id", id("c"), "title", q.s("title"), "description", q.s("description"),
                "themeTag", List.of(q.s("tags").split("\\s*,\\s*")), "backgroundType", q.s("background_type"),
                "userId", str(user, "_id"), "name", str(user, "name"), "themeStatus", "approved", "isUnpublished", "false",
                "isActive", true, "inserted_date", Instant.now().toString(), "downloadCount", "0",
                "like", new ArrayList<String>(), "dislike", new ArrayList<String>());
        String[][] parts = {{"communityThemeZip", "fileName"}, {"preview", "preview"}, {"smallPreview", "smallPreview"},
                {"gif", "gifFile"}, {"smallGif", "smallGif"}, {"gifPreview", "gif_preview"}};
        for (String[] p : parts) {
            Upload u = q.files.get(p[0]);
            if (u != null) {
                t.put(p[1], store(u));
            }
        }
        t.put("serverFolderPath", "{base}uploads/");
        items("communityThemes").add(t);
        return obj("status", true, "currentPage", "1", "perPage", "1", "totalPage", "1", "data", List.of(view(t, str(user, "_id"))));
    }

    private static Object login(Req q) {
        List<Map<String, Object>> users = items("communityUsers");
        if (!q.p.containsKey("loginType")) {
            // updateProfileDetail posts to the same path, sending the user id as loginKey.
            Map<String, Object> u = find(users, q.s("loginKey"), "_id", "userId", "loginKey");
            if (u == null) {
                return obj("status", false);
            }
            for (String k : new String[]{"name", "mobile", "gender", "date", "profileImg"}) {
                u.put(k, q.s(k));
            }
            return obj("status", true, "data", u);
        }
        Map<String, Object> u = find(users, q.s("loginKey"), "loginKey");
        if (u == null) {
            String id = id("u");
            u = obj("_id", id, "userId", id, "loginKey", q.s("loginKey"), "isActive", true,
                    "InsertedDate", Instant.now().toString());
            users.add(u);
        }
        for (String k : new String[]{"name", "loginType", "gender", "email", "profileImg", "mobile", "country", "date", "fcmToken"}) {
            u.put(k, q.s(k));
        }
        u.put("loginFrom", q.s("loginType"));
        u.put("UpdatedDate", Instant.now().toString());
        return obj("status", true, "data", u);
    }

    private static Object profile(Req q) {
        Map<String, Object> u = find(items("communityUsers"), q.s("id"), "_id", "userId", "loginKey");
        return u == null ? obj("status", false) : obj("status", true, "data", u);
    }

    private static Object deleteProfile(Req q) {
        Map<String, Object> u = find(items("communityUsers"), q.s("id"), "_id", "userId", "loginKey");
        if (u == null) {
            return obj("status", false, "message", "no user " + q.s("id"));
        }
        items("communityUsers").remove(u);
        return obj("status", true, "message", "deleted " + str(u, "name"));
    }

    // ---------------------------------------------------------------- AI images and wallpapers

    private static String store(Upload u) {
        String id = id("f");
        ContentServer.uploads().put(id, u);
        return "{base}uploads/" + id + "/" + u.name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static Object upload(Req q) {
        Upload u = q.files.get("image");
        if (u == null) {
            return error("no image part");
        }
        String url = store(u);
        return obj("url", url, "uuid", url.substring(url.indexOf("uploads/") + 8, url.lastIndexOf('/')));
    }

    /** The colour a prompt names, or one picked from its words. */
    private static int promptColour(String prompt) {
        for (String word : prompt.toLowerCase(Locale.ROOT).split("[^a-z]+")) {
            for (String[] c : COLOURS) {
                if (c[0].equals(word)) {
                    return Integer.parseInt(c[1], 16);
                }
            }
        }
        return colour(prompt);
    }

    private static Object textToImage(Req q) {
        String prompt = q.s("positivePrompt").trim();
        if (prompt.isEmpty()) {
            return error("positivePrompt is empty");
        }
        String[] ratio = q.s("imageSize").split("[:xX*]");
        double w = 9;
        double h = 16;
        try {
            w = Double.parseDouble(ratio[0].trim());
            h = Double.parseDouble(ratio[1].trim());
        } catch (RuntimeException ignored) {
            // keeps 9:16
        }
        int side = "true".equals(q.s("isHighQuality")) ? 512 : 256;
        int width = (int) Math.max(8, w >= h ? side : side * w / h);
        int height = (int) Math.max(8, h >= w ? side : side * h / w);
        List<String> negative = List.of(q.s("negativePrompt").toLowerCase(Locale.ROOT).split("[^a-z]+"));
        String[] words = prompt.toLowerCase(Locale.ROOT).split("[^a-z]+");
        long bad = java.util.Arrays.stream(words).filter(x -> !x.isEmpty() && negative.contains(x)).count();
        int n = count("textToImage", 1);
        String colourHex = hex(promptColour(prompt + " " + q.s("imageStyle"))).substring(1);
        return obj("status", true, "message", "image " + n + " for style " + q.s("imageStyle"),
                "data", obj("fileUrl", "{base}img/" + colourHex + "-ai" + n + ".png?w=" + width + "&h=" + height,
                        "nsfwScore", words.length == 0 ? 0.0 : (double) bad / words.length));
    }

    private static Object promptGenerator(Req q) {
        String image = q.s("image");
        int rgb = colour(image);
        int at = image.indexOf("uploads/");
        Upload u = at < 0 ? null : ContentServer.uploads().get(image.substring(at + 8).split("/")[0]);
        if (u != null) {
            try {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(u.bytes));
                if (img != null) {
                    long r = 0, g = 0, b = 0;
                    for (int y = 0; y < img.getHeight(); y++) {
                        for (int x = 0; x < img.getWidth(); x++) {
                            int c = img.getRGB(x, y);
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                        }
                    }
                    long px = (long) img.getWidth() * img.getHeight();
                    rgb = (int) (r / px) << 16 | (int) (g / px) << 8 | (int) (b / px);
                }
            } catch (IOException ignored) {
                // unreadable upload: keeps the colour picked from its URL
            }
        }
        String name = COLOURS[0][0];
        long best = Long.MAX_VALUE;
        for (String[] c : COLOURS) {
            int v = Integer.parseInt(c[1], 16);
            long dr = ((v >> 16) & 0xff) - ((rgb >> 16) & 0xff);
            long dg = ((v >> 8) & 0xff) - ((rgb >> 8) & 0xff);
            long db = (v & 0xff) - (rgb & 0xff);
            if (dr * dr + dg * dg + db * db < best) {
                best = dr * dr + dg * dg + db * db;
                name = c[0];
            }
        }
        count("promptGenerator", 1);
        return obj("status", true, "message", "prompt from " + (u != null ? "upload" : "url"),
                "data", obj("prompt", "a " + name + " abstract wallpaper with soft light"));
    }

    private static Object userLimit(Req q) {
        boolean premium = "true".equals(q.s("isPremiumUser"));
        Map<String, Object> data = obj("isPremiumUser", premium);
        String[][] kinds = {{"promptGenerator", "promptGeneratorTotalLimit"}, {"textToImage", "textToImageTotalLimit"},
                {"generativeFill", "generativeFillTotalLimit"}, {"headshot", "headshotTotalLimit"}};
        for (String[] k : kinds) {
            int used = count(k[0], 0);
            int total = q.i(k[1], 0);
            data.put(k[0], obj("available", premium || used < total, "used", used, "total", total));
        }
        boolean signed = q.headers.containsKey("authorization");
        return obj("status", signed, "message", signed ? "limits" : "no Authorization header", "data", data);
    }

    private static Object createToken(Req q) {
        if (q.p.isEmpty()) {
            return error("empty token request");
        }
        String token = "t" + Integer.toHexString(q.p.hashCode()) + count("token", 1);
        return obj("status", true, "message", "token created", "token", token, "data", obj("token", token));
    }

    private static Object surprise(Req q) {
        List<?> prompts = (List<?>) ContentServer.data("prompts");
        return obj("status", true, "message", "ok", "data", obj("prompt", prompts.get(count("surprise", 1) % prompts.size())));
    }

    private static Object styles(Req q) {
        List<Map<String, Object>> all = active(items("aiStyles"));
        if ("true".equals(q.s("sortType"))) {
            all = sorted(all, Comparator.comparing(s -> str(s, "styleName")));
        }
        int per = Math.max(1, q.i("perPage", 10));
        int pg = Math.max(1, q.i("page", 1));
        return obj("status", true, "message", all.size() + " styles", "currentPage", pg, "perPage", per,
                "totalPage", pages(all.size(), per), "data", page(all, pg, per));
    }

    private static Object wallpaperPage(List<Map<String, Object>> found, Req q) {
        int per = Math.max(1, q.i("perPage", 10));
        int pg = Math.max(1, q.i("page", 1));
        return obj("currentPage", pg, "perPage", per, "totalPage", pages(found.size(), per), "status", true,
                "message", found.size() + " wallpapers",
                "data", obj("category", items("wallpaperCategories"), "wallpapers", page(found, pg, per)));
    }

    private static Object wallpapers(Req q) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> w : active(items("wallpapers"))) {
            if (q.s("categoryId").isEmpty() || q.s("categoryId").equals("All") || q.s("categoryId").equals(str(w, "categoryId"))) {
                found.add(w);
            }
        }
        return wallpaperPage(found, q);
    }

    private static Object recommendedWallpapers(Req q) {
        Map<String, Object> of = find(items("wallpapers"), q.s("imageId"), "_id");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> w : active(items("wallpapers"))) {
            if (of != null && w != of && (str(w, "categoryId").equals(str(of, "categoryId"))
                    || strings(w, "tag").stream().anyMatch(strings(of, "tag")::contains))) {
                found.add(w);
            }
        }
        return wallpaperPage(found, q);
    }

    // ---------------------------------------------------------------- Unsplash-style photos

    private static Map<String, Object> photo(Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        String id = str(p, "id");
        String img = "{base}img/" + str(p, "color").replace("#", "") + "-" + id + ".png";
        double w = num(p, "width");
        double h = num(p, "height");
        Map<String, Object> urls = new LinkedHashMap<>();
        for (Object[] s : new Object[][]{{"raw", 1080}, {"full", 1080}, {"regular", 540}, {"small", 200}, {"thumb", 100}}) {
            int width = (Integer) s[1];
            urls.put((String) s[0], img + "?w=" + width + "&h=" + (int) Math.max(1, width * h / Math.max(1, w)));
        }
        out.put("urls", urls);
        List<Object> tags = new ArrayList<>();
        for (String t : strings(p, "tags")) {
            tags.add(obj("title", t));
        }
        out.put("tags", tags);
        out.put("links", obj("self", "{base}photos/" + id, "html", "{base}photos/" + id, "download", urls.get("full"),
                "download_location", "{base}photos/" + id + "/download"));
        Map<String, Object> user = new LinkedHashMap<>(map(p.get("user")));
        String face = "{base}img/" + str(user, "username") + ".png";
        user.put("profile_image", obj("small", face + "?w=32&h=32", "medium", face + "?w=64&h=64", "large", face + "?w=128&h=128"));
        user.put("links", obj("html", "{base}users/" + str(user, "username")));
        out.put("user", user);
        return out;
    }

    private static List<Object> photos(List<Map<String, Object>> list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : list) {
            out.add(photo(p));
        }
        return out;
    }

    private static Object photos(Req q) {
        List<Map<String, Object>> all = items("photos");
        if ("popular".equals(q.s("order_by"))) {
            all = sorted(all, byNumber("likes", true));
        }
        return photos(page(all, Math.max(1, q.i("page", 1)), Math.max(1, q.i("per_page", 10))));
    }

    private static Object searchPhotos(Req q) {
        List<Map<String, Object>> found = matching(items("photos"), q.s("query"));
        int per = Math.max(1, q.i("per_page", 10));
        return obj("total", found.size(), "total_pages", pages(found.size(), per),
                "results", photos(page(found, Math.max(1, q.i("page", 1)), per)));
    }

    private static Object randomPhotos(Req q) {
        List<Map<String, Object>> found = matching(items("photos"), q.s("query"));
        List<Map<String, Object>> out = new ArrayList<>();
        int start = count("random", 1);
        for (int i = 0; i < Math.min(found.size(), q.i("count", 1)); i++) {
            out.add(found.get((start + i) % found.size()));
        }
        return photos(out);
    }

    // ---------------------------------------------------------------- Tenor-style GIFs

    private static Object gifSearch(Req q) {
        List<Map<String, Object>> found = matching(items("gifs"), q.s("q"));
        int limit = Math.max(1, q.i("limit", 20));
        int pos = Math.max(0, q.i("pos", 0));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> g : found.subList(Math.min(pos, found.size()), Math.min(pos + limit, found.size()))) {
            String url = "{base}img/" + str(g, "id") + ".gif";
            results.add(obj("id", str(g, "id"), "title", str(g, "title"),
                    "media_formats", obj("tinygif", obj("url", url + "?w=64&h=64"), "gif", obj("url", url + "?w=160&h=160"))));
        }
        return obj("results", results, "next", pos + limit < found.size() ? String.valueOf(pos + limit) : "");
    }

    private static Object gifCategories(Req q) {
        List<Object> tags = new ArrayList<>();
        for (Object term : (List<?>) ContentServer.data("gifCategories")) {
            tags.add(obj("searchterm", term, "path", "/v2/search?q=" + term, "image", "{base}img/" + term + ".gif?w=64&h=64",
                    "name", "#" + term));
        }
        return obj("locale", q.s("locale").isEmpty() ? "en" : q.s("locale"), "tags", tags);
    }

    // ---------------------------------------------------------------- files

    /** Generated and uploaded files: img/, files/theme|effect|sticker|font|sound/, uploads/, font path, photo downloads. */
    static Object file(Req q) throws IOException {
        String path = URLDecoder.decode(q.path, StandardCharsets.UTF_8);
        String last = path.substring(path.lastIndexOf('/') + 1);
        String name = last.contains(".") ? last.substring(0, last.lastIndexOf('.')) : last;
        String ext = last.contains(".") ? last.substring(last.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        int w = Math.min(2048, Math.max(1, q.i("w", 96)));
        int h = Math.min(2048, Math.max(1, q.i("h", 96)));
        int rgb = name.matches("[0-9a-fA-F]{6}(-.*)?") ? Integer.parseInt(name.substring(0, 6), 16) : colour(name);
        if (path.matches("(.*/)?photos/[^/]+/download")) {
            Map<String, Object> p = find(items("photos"), path.split("/")[path.split("/").length - 2], "id");
            if (p == null) {
                return null;
            }
            p.put("downloads", (long) num(p, "downloads") + 1);
            return obj("url", map(photo(p).get("urls")).get("full"));
        }
        if (path.contains("uploads/")) {
            Upload u = ContentServer.uploads().get(path.substring(path.indexOf("uploads/") + 8).split("/")[0]);
            return u == null ? null : new Bin(u.type, u.bytes);
        }
        if (path.contains("files/sticker/") && ext.equals("webp")) {
            return new Bin("image/webp", ContentServer.webp(512, 512, colour(path)));
        }
        if (path.contains("img/") || path.contains("files/sticker/") && ext.equals("png")) {
            switch (ext) {
                case "webp": return new Bin("image/webp", ContentServer.webp(w, h, rgb));
                case "gif": return new Bin("image/gif", ContentServer.gif(w, h, rgb));
                default: return new Bin("image/png", ContentServer.png(w, h, rgb));
            }
        }
        if (path.contains("files/theme/") && ext.equals("zip")) {
            return new Bin("application/zip", themeZip(name));
        }
        if (path.contains("files/community/") && ext.equals("zip")) {
            return new Bin("application/zip", communityZip(name));
        }
        if (path.contains("files/effect/") && ext.equals("zip")) {
            int size = Math.max(8, Math.min(512, q.i("size", 48)));
            Map<String, byte[]> e = new LinkedHashMap<>();
            e.put(name + "/" + name.toLowerCase(Locale.ROOT) + ".p", ("Untitled\n- Image Path -\nparticle.png\n- Tint -\ncolors0: "
                    + hex(colour(name)) + "\n").getBytes(StandardCharsets.UTF_8));
            e.put(name + "/particle.png", ContentServer.png(size, size, colour(name)));
            return new Bin("application/zip", ContentServer.zip(e));
        }
        if (path.contains("files/sticker/") && ext.equals("zip")) {
            return new Bin("application/zip", stickerZip(name));
        }
        if (path.contains("files/font/") || path.contains("DiyFontsPreview/")) {
            return ContentServer.font() == null ? null : new Bin("font/ttf", ContentServer.font());
        }
        if (path.contains("files/sound/")) {
            return new Bin("audio/wav", ContentServer.wav(name));
        }
        return null;
    }

    /** A key or keyboard theme: folder NAME/ with the key images, keyboard_image.png, album_icon.png, config.json and a font. */
    private static byte[] themeZip(String name) throws IOException {
        int key = colour(name);
        int pressed = (key >> 1) & 0x7f7f7f;
        int text = textOn(key);
        Map<String, byte[]> e = new LinkedHashMap<>();
        putKeyImages(e, name + "/", KEY_IMAGES, key);
        e.put(name + "/keyboard_image.png", ContentServer.png(360, 240, colour(name + " background")));
        e.put(name + "/album_icon.png", ContentServer.png(96, 96, key));
        String config = Json.write(obj("Themes", List.of(obj("pkg_name", name, "text_color", hex(text), "hint_color", hex(text),
                "font_file", ContentServer.font() == null ? "" : "font.ttf", "menu_color_check_save", false,
                "menu_color_final", hex(pressed), "menu_background_color", hex(key), "menu_text_color", hex(text),
                "menu_icon_color", hex(text), "menu_main_background_color", hex(pressed), "topbar_background_image", false,
                "emoji_topbar_background_color", hex(pressed), "emoji_icon_selected", hex(key)))));
        e.put(name + "/config.json", config.getBytes(StandardCharsets.UTF_8));
        if (ContentServer.font() != null) {
            e.put(name + "/font.ttf", ContentServer.font());
        }
        return ContentServer.zip(e);
    }

    /** A community theme, shaped as a DIY theme folder is uploaded: NAME/Key/ with the key images, DiyBg.jpg, DiyPreview.jpg and config.json. */
    private static byte[] communityZip(String name) throws IOException {
        int key = colour(name);
        int text = textOn(key);
        Map<String, byte[]> e = new LinkedHashMap<>();
        putKeyImages(e, name + "/Key/", new String[]{"key", "delkey", "dotkey", "emojikey", "spacekey"}, key);
        e.put(name + "/DiyBg.jpg", ContentServer.png(360, 240, colour(name + " background")));
        e.put(name + "/DiyPreview.jpg", ContentServer.png(360, 240, key));
        String config = Json.write(obj("pkg_name", name, "text_color", 0xff000000 | text, "hint_color", 0xff000000 | text,
                "font_path", "", "effect_path", "", "effect_on", false, "KeyTrans", 255, "textsize", 14, "suggestiontextsize", 50,
                "prevEnable", true));
        e.put(name + "/config.json", config.getBytes(StandardCharsets.UTF_8));
        return ContentServer.zip(e);
    }

    /** Each key's released and pressed image (the pressed one darker) and the key popup, under folder. */
    private static void putKeyImages(Map<String, byte[]> e, String folder, String[] keys, int key) throws IOException {
        for (String k : keys) {
            int wide = k.equals("spacekey") ? 192 : 64;
            e.put(folder + k + "_unpresed.png", ContentServer.png(wide, 64, key));
            e.put(folder + k + "_presed.png", ContentServer.png(wide, 64, (key >> 1) & 0x7f7f7f));
        }
        e.put(folder + "popup_bg.png", ContentServer.png(64, 96, key));
    }

    /** Dark text on a light key colour, white on a dark one. */
    private static int textOn(int key) {
        return ((key >> 16) & 0xff) * 3 + ((key >> 8) & 0xff) * 6 + (key & 0xff) > 1400 ? 0x202020 : 0xffffff;
    }

    /**
     * A sticker pack: 0.webp ... (count-1).webp, the files the app lists as the pack's stickers (it makes the
     * pack's tray and contents.json itself when WhatsApp is given the pack).
     */
    private static byte[] stickerZip(String name) throws IOException {
        int n = 3;
        for (Map<String, Object> s : items("stickers")) {
            if (str(s, "zip_data").endsWith("/" + name + ".zip")) {
                n = (int) num(s, "count");
            }
        }
        Map<String, byte[]> e = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            e.put(i + ".webp", ContentServer.webp(512, 512, colour("files/sticker/" + name + "/" + i + ".webp")));
        }
        return ContentServer.zip(e);
    }
}
