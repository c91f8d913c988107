/*
 * Stand-in for the app's own backend (/EduTerrace), which cannot be had: a small working server on
 * 127.0.0.1 (JDK HttpServer and Gson) answering every path of config/InterfaceUrl with the
 * {code, msg, body} envelope. State is kept in memory; the question bank, practice papers, bookable
 * exam papers, demo account and exam grades come from seed.json beside this file. The SMS gateway
 * is stood in for too: a verification code is written to this server's log and kept in its state,
 * never sent back in a response. Run it alone with: java ... BackendServer [port].
 */
package com.selmenix.rrcollege.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer {

    public static final String SEED = "stubs/server/com/selmenix/rrcollege/server/seed.json";
    private static final int MOCK_SINGLE = 6, MOCK_MULTI = 4;
    private static BackendServer shared;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Random random = new Random();
    private JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new LinkedHashSet<>();
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, Attempt> attempts = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> mistakes = new HashMap<>();
    private final Map<Integer, JsonObject> collections = new LinkedHashMap<>();
    private final Map<Integer, Practest> practests = new LinkedHashMap<>();
    private final List<JsonObject> appointments = new ArrayList<>();
    private int nextId = 1000;

    /** One practice attempt: the user's answers by question id. */
    static class Attempt {
        int id, paperId, type, status;
        String user, detail;
        long addTime;
        List<Integer> questionIds = new ArrayList<>();
        Map<Integer, JsonObject> answers = new HashMap<>();
    }

    /** One mock exam: question rows by practestQ_Id, each with its status (-1 unanswered, 1 right, 0 wrong). */
    static class Practest {
        int id, grade, serviceTime, status;
        String user, detail;
        long addTime;
        Map<Integer, Integer> questionOfRow = new LinkedHashMap<>();
        Map<Integer, Integer> statusOfRow = new LinkedHashMap<>();
    }

    public BackendServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/EduTerrace/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement at " + server.baseUrl());
    }

    /**
     * The server shared by the tests and the start in this JVM, on a free port; sets
     * rrcollege.base_url to it the first time, before the app reads InterfaceUrl.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer(0);
            System.setProperty("rrcollege.base_url", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/EduTerrace";
    }

    /** Forgets all state and reads the seed data again. */
    public synchronized void reset() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        users.clear();
        smsCodes.clear();
        verifiedPhones.clear();
        questions.clear();
        attempts.clear();
        mistakes.clear();
        collections.clear();
        practests.clear();
        appointments.clear();
        for (JsonElement q : seed.getAsJsonArray("questions")) {
            questions.put(q.getAsJsonObject().get("question_Id").getAsInt(), q.getAsJsonObject());
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            user.addProperty("user_Uuid", UUID.randomUUID().toString());
            users.put(user.get("user_Tel").getAsString(), user);
        }
    }

    /** The last verification code sent to a phone, as the SMS gateway would have delivered it. */
    public synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    public synchronized JsonObject user(String tel) {
        return users.get(tel);
    }

    public synchronized Set<Integer> mistakesOf(String tel) {
        return new LinkedHashSet<>(mistakes.getOrDefault(users.get(tel).get("user_Uuid").getAsString(), Collections.<Integer>emptySet()));
    }

    /** The question ids a user has collected. */
    public synchronized Set<Integer> collectedBy(String tel) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject c : collections.values()) {
            if (c.get("user_Uuid").getAsString().equals(users.get(tel).get("user_Uuid").getAsString())) {
                ids.add(c.get("question_Id").getAsInt());
            }
        }
        return ids;
    }

    public synchronized JsonObject question(int id) {
        return questions.get(id);
    }

    public synchronized List<JsonObject> appointments() {
        return new ArrayList<>(appointments);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath().substring("/EduTerrace".length());
            String body = new String(readAll(in), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject request = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? form(body) : JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            synchronized (this) {
                answer = gson.toJson(route(path, request));
            }
        } catch (RuntimeException e) {
            answer = gson.toJson(reply("500", "服务器错误：" + e, null));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject form(String body) throws IOException {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            fields.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    private static Map<String, Object> reply(String code, String msg, Object body) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("body", body);
        return envelope;
    }

    private static Map<String, Object> ok(Object body) {
        return reply("1", "成功", body);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Map<String, Object> route(String path, JsonObject r) {
        switch (path) {
            case "/user/login":
                return login(r);
            case "/user/sendMessage":
                return sendMessage(r);
            case "/user/valida_code":
                return validateCode(r);
            case "/user/register":
                return register(r);
            case "/app/find_grade":
                return findGrade(r);
            case "/app/find_appoint":
                return ok(seed.getAsJsonArray("appointPapers"));
            default:
        }
        JsonObject user = userByUuid(str(r, "user_Uuid"));
        if (user == null || !user.has("token") || !user.get("token").getAsString().equals(str(r, "token"))) {
            return reply("99", "您的账号已在其他设备登录", null);
        }
        String uuid = user.get("user_Uuid").getAsString();
        switch (path) {
            case "/user/update_user":
                return updateUser(user, r);
            case "/example/findAll_question":
                return findAllQuestion(uuid, num(r, "exampleI_Type"));
            case "/example/find_example_I":
                return ok(papers(num(r, "exampleI_Type")));
            case "/example/enter_example_v1":
                return enterExample(uuid, r);
            case "/example/enter_example":
                return enterAnyExample(uuid, r);
            case "/ques/req_example":
                return requestExample(uuid, num(r, "exampleE_Id"));
            case "/example/submit_answer":
                return submitAnswer(uuid, r);
            case "/example/confirm_submit":
                return confirmSubmit(uuid, num(r, "exampleE_Id"));
            case "/example/findHis_example":
                return history(uuid, false);
            case "/example/findExample_undone":
                return history(uuid, true);
            case "/mistakes/findCount_mistakes":
                return mistakeCount(uuid);
            case "/mistakes/find_mistakes":
                return findMistakes(uuid, num(r, "question_Type"));
            case "/mistakes/del_mistakes":
                mistakesOfUuid(uuid).remove(num(r, "question_Id"));
                return reply("1", "已移出错题本", null);
            case "/collection/is_collection":
                return isCollection(uuid, num(r, "question_Id"));
            case "/collection/add_collection":
                return addCollection(uuid, num(r, "question_Id"));
            case "/collection/del_collection":
                return delCollection(uuid, num(r, "collection_Id"));
            case "/collection/find_collection":
                return findCollection(uuid);
            case "/ques/find_question":
                return questions.containsKey(num(r, "question_Id"))
                        ? ok(questionView(num(r, "question_Id"), null)) : reply("2", "试题不存在", null);
            case "/practest/req_practest":
                return requestPractest(uuid);
            case "/practest/submit_practest":
                return r.has("practestQ_Id") ? submitPractestAnswer(uuid, r) : finishPractest(uuid, r);
            case "/practest/practest_list":
                return practestList(uuid);
            case "/qb/appoint_paper":
                return appointPaper(uuid, r);
            case "/qb/find_appoint":
                return findAppoint(uuid);
            default:
                return reply("404", "接口不存在：" + path, null);
        }
    }

    // ---- user

    private JsonObject userByUuid(String uuid) {
        for (JsonObject u : users.values()) {
            if (u.get("user_Uuid").getAsString().equals(uuid)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> login(JsonObject r) {
        JsonObject user = users.get(str(r, "tel"));
        if (user == null || !user.get("pwd").getAsString().equals(str(r, "pwd"))) {
            return reply("2", "账号或密码错误", null);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("user_LoginTime", now());
        JsonObject body = user.deepCopy();
        body.remove("pwd");
        return reply("1", "登录成功", body);
    }

    private Map<String, Object> sendMessage(JsonObject r) {
        String tel = str(r, "tel");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) {
            return reply("2", "手机号码格式不正确", null);
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(tel, code);
        verifiedPhones.remove(tel);
        System.out.println("[sms] verification code for " + tel + ": " + code);
        return reply("1", "验证码已发送", null);
    }

    private Map<String, Object> validateCode(JsonObject r) {
        String tel = str(r, "tel");
        String code = smsCodes.get(tel);
        if (code == null || !code.equals(str(r, "code"))) {
            return reply("2", "验证码错误", null);
        }
        verifiedPhones.add(tel);
        return reply("1", "验证成功", null);
    }

    private Map<String, Object> register(JsonObject r) {
        String tel = str(r, "tel");
        if (users.containsKey(tel)) {
            return reply("2", "该手机号已注册", null);
        }
        if (!verifiedPhones.remove(tel)) {
            return reply("2", "请先验证手机号", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_Id", String.valueOf(++nextId));
        user.addProperty("user_Uuid", UUID.randomUUID().toString());
        user.addProperty("user_NickName", str(r, "nickName"));
        user.addProperty("user_Tel", tel);
        user.addProperty("user_Status", "1");
        user.addProperty("user_RegisterTime", now());
        user.addProperty("pwd", str(r, "pwd"));
        users.put(tel, user);
        smsCodes.remove(tel);
        return reply("1", "注册成功", null);
    }

    private Map<String, Object> updateUser(JsonObject user, JsonObject r) {
        String[][] fields = {{"user_Email", "user_Email"}, {"user_QQ", "user_QQ"},
                {"user_CensusReg", "user_CensusReg"}, {"user_Pwd", "pwd"}};
        for (String[] f : fields) {
            if (r.has(f[0])) {
                user.addProperty(f[1], str(r, f[0]));
                return reply("1", "修改成功", null);
            }
        }
        return reply("2", "没有要修改的信息", null);
    }

    private Map<String, Object> findGrade(JsonObject r) {
        JsonObject user = userByUuid(str(r, "user_Uuid"));
        JsonObject grades = seed.getAsJsonObject("grades");
        if (user != null && grades.has(user.get("user_Tel").getAsString())) {
            return ok(grades.get(user.get("user_Tel").getAsString()));
        }
        return reply("0", "暂无考试成绩", null);
    }

    // ---- practice

    private List<JsonObject> papers(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("papers")) {
            if (p.getAsJsonObject().get("exampleI_Type").getAsInt() == type) {
                list.add(p.getAsJsonObject());
            }
        }
        return list;
    }

    private List<Integer> questionsOfType(int type) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (q.get("question_Type").getAsInt() == type) {
                ids.add(q.get("question_Id").getAsInt());
            }
        }
        return ids;
    }

    private Map<String, Object> findAllQuestion(String uuid, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject paper : papers(type)) {
            int id = paper.get("exampleI_Id").getAsInt(), count = 0;
            for (Attempt a : attempts.values()) {
                if (a.user.equals(uuid) && a.paperId == id && a.status == 1) {
                    count++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("exampleI_Id", id);
            row.put("count", count);
            list.add(row);
        }
        return ok(list);
    }

    private Attempt newAttempt(String uuid, int paperId, int type, String detail, List<Integer> questionIds) {
        Attempt a = new Attempt();
        a.id = ++nextId;
        a.user = uuid;
        a.paperId = paperId;
        a.type = type;
        a.detail = detail;
        a.addTime = now();
        a.questionIds = questionIds;
        attempts.put(a.id, a);
        return a;
    }

    private Map<String, Object> enterExample(String uuid, JsonObject r) {
        int type = num(r, "exampleI_Type");
        List<Integer> all = questionsOfType(type);
        int start = Math.max(0, num(r, "start_Value"));
        List<Integer> ids = new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + num(r, "num"), all.size())));
        if (ids.isEmpty()) {
            return reply("2", "该试卷没有试题", null);
        }
        Attempt a = newAttempt(uuid, num(r, "exampleI_Id"), type, str(r, "exampleI_Name"), ids);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("exampleE_Id", a.id);
        body.put("list", attemptQuestions(a));
        body.put("collection_list", new ArrayList<>());
        return ok(body);
    }

    private Map<String, Object> enterAnyExample(String uuid, JsonObject r) {
        int type = num(r, "exampleE_Type");
        Attempt a = newAttempt(uuid, 0, type, str(r, "exampleE_Detail"), questionsOfType(type));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("example_Id", String.valueOf(a.id));
        body.put("list", attemptQuestions(a));
        return ok(body);
    }

    private Map<String, Object> requestExample(String uuid, int attemptId) {
        Attempt a = attempts.get(attemptId);
        if (a == null || !a.user.equals(uuid)) {
            return reply("2", "练习不存在", null);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("exampleE_Id", a.id);
        body.put("list", attemptQuestions(a));
        body.put("collection_list", new ArrayList<>());
        return ok(body);
    }

    private List<JsonObject> attemptQuestions(Attempt a) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : a.questionIds) {
            JsonObject q = questionView(id, a.answers.get(id));
            q.addProperty("example_Id", a.id);
            list.add(q);
        }
        return list;
    }

    /** A question as the app reads it, with the user's saved answer where there is one. */
    private JsonObject questionView(int id, JsonObject saved) {
        JsonObject q = questions.get(id).deepCopy();
        q.addProperty("answer_Id", saved == null ? 0 : num(saved, "answer_Id"));
        if (saved != null) {
            q.addProperty("example_Status", str(saved, "example_Status"));
            Set<Integer> picks = new LinkedHashSet<>();
            for (JsonElement p : saved.getAsJsonArray("picks")) {
                picks.add(p.getAsInt());
            }
            for (JsonElement answer : q.getAsJsonArray("answers")) {
                JsonObject o = answer.getAsJsonObject();
                o.addProperty("is_True", picks.contains(o.get("answer_Id").getAsInt()) ? 1 : 0);
            }
        }
        return q;
    }

    private Set<Integer> correctAnswers(int questionId) {
        Set<Integer> correct = new LinkedHashSet<>();
        for (JsonElement answer : questions.get(questionId).getAsJsonArray("answers")) {
            if (answer.getAsJsonObject().get("answer_Status").getAsInt() == 1) {
                correct.add(answer.getAsJsonObject().get("answer_Id").getAsInt());
            }
        }
        return correct;
    }

    private Map<String, Object> submitAnswer(String uuid, JsonObject r) {
        Attempt a = attempts.get(num(r, "example_Id"));
        int questionId = num(r, "question_Id");
        if (a == null || !a.user.equals(uuid) || !a.questionIds.contains(questionId)) {
            return reply("2", "试题不存在", null);
        }
        Set<Integer> picks = new LinkedHashSet<>();
        if (r.has("examples")) {
            for (JsonElement e : r.getAsJsonArray("examples")) {
                if (num(e.getAsJsonObject(), "is_True") == 1) {
                    picks.add(num(e.getAsJsonObject(), "answer_Id"));
                }
            }
        } else {
            picks.add(num(r, "answer_Id"));
        }
        boolean right = picks.equals(correctAnswers(questionId));
        JsonObject saved = new JsonObject();
        saved.addProperty("answer_Id", num(r, "answer_Id"));
        saved.addProperty("example_Status", right ? "1" : "0");
        JsonArray pickArray = new JsonArray();
        for (int p : picks) {
            pickArray.add(p);
        }
        saved.add("picks", pickArray);
        a.answers.put(questionId, saved);
        if (!right) {
            mistakesOfUuid(uuid).add(questionId);
        }
        return reply("1", "提交成功", null);
    }

    private Map<String, Object> confirmSubmit(String uuid, int attemptId) {
        Attempt a = attempts.get(attemptId);
        if (a == null || !a.user.equals(uuid)) {
            return reply("2", "练习不存在", null);
        }
        a.status = 1;
        return reply("1", "交卷成功", null);
    }

    private Map<String, Object> history(String uuid, boolean undoneOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Attempt a : attempts.values()) {
            if (a.user.equals(uuid) && !(undoneOnly && a.status == 1)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("exampleE_Id", a.id);
                row.put("exampleE_Type", a.type);
                row.put("exampleE_Detail", a.detail);
                row.put("exampleE_AddTime", a.addTime);
                row.put("exampleE_Status", a.status);
                row.put("user_Uuid", uuid);
                list.add(0, row);
            }
        }
        if (undoneOnly) {
            return ok(list);
        }
        if (list.isEmpty()) {
            return reply("0", "暂无练习记录", null);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("page", 1);
        body.put("list", list);
        return ok(body);
    }

    // ---- mistakes and collections

    private Set<Integer> mistakesOfUuid(String uuid) {
        Set<Integer> set = mistakes.get(uuid);
        if (set == null) {
            set = new LinkedHashSet<>();
            mistakes.put(uuid, set);
        }
        return set;
    }

    private Map<String, Object> mistakeCount(String uuid) {
        int one = 0, zero = 0;
        for (int id : mistakesOfUuid(uuid)) {
            if (questions.get(id).get("question_Type").getAsInt() == 1) {
                one++;
            } else {
                zero++;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("mistakes_count", one + zero);
        body.put("type_one", String.valueOf(one));
        body.put("type_zero", String.valueOf(zero));
        return ok(body);
    }

    private Map<String, Object> findMistakes(String uuid, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : mistakesOfUuid(uuid)) {
            if (questions.get(id).get("question_Type").getAsInt() == type) {
                list.add(questionView(id, null));
            }
        }
        return ok(list);
    }

    private JsonObject collectionOf(String uuid, int questionId) {
        for (JsonObject c : collections.values()) {
            if (c.get("user_Uuid").getAsString().equals(uuid) && c.get("question_Id").getAsInt() == questionId) {
                return c;
            }
        }
        return null;
    }

    private Map<String, Object> isCollection(String uuid, int questionId) {
        JsonObject c = collectionOf(uuid, questionId);
        return c == null ? reply("0", "未收藏", null) : ok(c);
    }

    private Map<String, Object> addCollection(String uuid, int questionId) {
        if (!questions.containsKey(questionId)) {
            return reply("2", "试题不存在", null);
        }
        JsonObject c = collectionOf(uuid, questionId);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("collection_Id", String.valueOf(++nextId));
            c.addProperty("user_Uuid", uuid);
            c.addProperty("question_Id", questionId);
            collections.put(nextId, c);
        }
        return reply("1", "收藏成功", c);
    }

    private Map<String, Object> delCollection(String uuid, int collectionId) {
        JsonObject c = collections.get(collectionId);
        if (c == null || !c.get("user_Uuid").getAsString().equals(uuid)) {
            return reply("2", "收藏不存在", null);
        }
        collections.remove(collectionId);
        return reply("1", "取消成功", null);
    }

    private Map<String, Object> findCollection(String uuid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : collections.values()) {
            if (c.get("user_Uuid").getAsString().equals(uuid)) {
                JsonObject q = questions.get(c.get("question_Id").getAsInt());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("collection_Id", c.get("collection_Id").getAsInt());
                row.put("question_Id", q.get("question_Id").getAsInt());
                row.put("question_Type", q.get("question_Type").getAsInt());
                row.put("question_Stem", q.get("question_Stem").getAsString());
                list.add(row);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("page", 1);
        body.put("list", list);
        return ok(body);
    }

    // ---- mock exams

    private Map<String, Object> requestPractest(String uuid) {
        Practest p = new Practest();
        p.id = ++nextId;
        p.user = uuid;
        p.addTime = now();
        p.detail = "模拟考试" + (practests.size() + 1);
        List<Integer> single = questionsOfType(1), multi = questionsOfType(0);
        Collections.shuffle(single, random);
        Collections.shuffle(multi, random);
        List<Integer> drawn = new ArrayList<>(single.subList(0, Math.min(MOCK_SINGLE, single.size())));
        drawn.addAll(multi.subList(0, Math.min(MOCK_MULTI, multi.size())));
        List<JsonObject> list = new ArrayList<>();
        for (int questionId : drawn) {
            int row = ++nextId;
            p.questionOfRow.put(row, questionId);
            p.statusOfRow.put(row, -1);
            JsonObject q = questionView(questionId, null);
            q.addProperty("practestQ_Id", row);
            list.add(q);
        }
        practests.put(p.id, p);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("practest_Id", p.id);
        body.put("list", list);
        return ok(body);
    }

    private Map<String, Object> submitPractestAnswer(String uuid, JsonObject r) {
        int row = num(r, "practestQ_Id");
        for (Practest p : practests.values()) {
            if (p.user.equals(uuid) && p.statusOfRow.containsKey(row) && p.status == 0) {
                p.statusOfRow.put(row, num(r, "practestQ_Status") == 1 ? 1 : 0);
                return reply("1", "提交成功", null);
            }
        }
        return reply("2", "考试不存在或已交卷", null);
    }

    private Map<String, Object> finishPractest(String uuid, JsonObject r) {
        Practest p = practests.get(num(r, "practest_Id"));
        if (p == null || !p.user.equals(uuid)) {
            return reply("2", "考试不存在", null);
        }
        if (p.status == 1) {
            return reply("2", "该考试已交卷", null);
        }
        int right = 0;
        for (int status : p.statusOfRow.values()) {
            right += status == 1 ? 1 : 0;
        }
        p.status = 1;
        p.serviceTime = num(r, "practest_ServiceTime");
        p.grade = Math.round(100f * right / Math.max(1, p.statusOfRow.size()));
        return reply("1", "交卷成功，得分" + p.grade, null);
    }

    private Map<String, Object> practestList(String uuid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Practest p : practests.values()) {
            if (p.user.equals(uuid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("practest_Id", p.id);
                row.put("user_Uuid", uuid);
                row.put("practest_Detail", p.detail);
                row.put("practest_Grade", p.grade);
                row.put("practest_AddTime", p.addTime);
                row.put("practest_ServiceTime", p.serviceTime);
                row.put("practest_Status", p.status);
                list.add(0, row);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("page", 1);
        body.put("list", list);
        return ok(body);
    }

    // ---- appointments

    private Map<String, Object> appointPaper(String uuid, JsonObject r) {
        int paperId = num(r, "paper_Id");
        JsonObject paper = null;
        for (JsonElement p : seed.getAsJsonArray("appointPapers")) {
            if (p.getAsJsonObject().get("paper_Id").getAsInt() == paperId) {
                paper = p.getAsJsonObject();
            }
        }
        if (paper == null) {
            return reply("2", "请选择要预约的考试", null);
        }
        for (JsonObject a : appointments) {
            if (a.get("user_Uuid").getAsString().equals(uuid) && a.get("paper_Id").getAsInt() == paperId) {
                return reply("2", "您已预约过该考试", null);
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("appointment_Id", ++nextId);
        a.addProperty("appointment_AddTime", now());
        a.addProperty("appointment_Status", 2);
        a.addProperty("appointment_TestTime", paper.get("paper_StartTime").getAsLong());
        a.addProperty("college_Id", num(r, "college_Id"));
        a.addProperty("testAdd_Id", num(r, "testAdd_Id"));
        a.addProperty("paper_Id", paperId);
        a.addProperty("user_Uuid", uuid);
        appointments.add(a);
        return reply("1", "预约成功", null);
    }

    private Map<String, Object> findAppoint(String uuid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : appointments) {
            if (a.get("user_Uuid").getAsString().equals(uuid)) {
                list.add(a);
            }
        }
        return list.isEmpty() ? reply("0", "暂无预约记录", null) : ok(list);
    }
}
