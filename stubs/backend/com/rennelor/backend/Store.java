/*
 * Part of the stand-in backend (see Backend): its whole state, in memory, loaded at start from
 * seed.json, and the lookups the handlers share.
 */
package com.rennelor.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {
    public static class Company {
        public String id;
        public String name;
        public String latestVersion = "";
        public String apkUrl = "";
        /** The APK served at apkUrl: a file beside the seed. */
        public String apkFile = "";
        /** The pay methods it offers (availablePaymentMethod), and its bank's mini program. */
        public List<String> payWays = new ArrayList<>();
        public String miniAppId = "";
    }

    /** A node of the house tree: project, building, unit, floor or room. */
    public static class Node {
        public String id;
        public String name;
        public List<Node> children = new ArrayList<>();
        /** Rooms only: the owner the property company reserved, or null. */
        public Owner owner;
        public transient String sign;
        public transient Node parent;
        /** Projects: their company (children take it from the project). */
        public String companyId;
    }

    public static class Owner {
        public String name;
        public String phone;
        public String idCard;
    }

    public static class User {
        public String id;
        public String phone;
        public String password;
        public String name = "";
        public String headImg = "";
        public List<String> companyIds = new ArrayList<>();
        /** The current house per company. */
        public Map<String, String> currHouse = new HashMap<>();
    }

    /** A person's place in a house: 10 owner, 11/12 relative, 23 tenant, 24/25 tenant's family. */
    public static class Member {
        public String id;
        public String houseId;
        public String userId;
        public String name;
        public String phoneNo;
        public String idCard = "";
        public int memberType;
        /** 0 pending, 1 approved, 2 refused. */
        public int auditState;
        public boolean removed;
        public String updateTime = "";
        public String facePath = "";
    }

    public static class Notice {
        public String id;
        public String companyId;
        /** Projects it is for; empty = every project of the company. */
        public List<String> projectIds = new ArrayList<>();
        public String noticeType;
        public String title;
        public String html;
        public String coverPath = "";
        public String luokuan = "";
        public String createTime;
        public String shareUrl = "";
    }

    public static class Message {
        public String id;
        public String userId;
        public String houseId = "";
        /** "1" notices, "2" service messages. */
        public String moduleSign;
        public String noticeId = "";
        public String title;
        public String content = "";
        public String createTime;
        public int readState;
    }

    public static class Banner {
        public String id;
        public String companyId;
        public List<String> hids = new ArrayList<>();
        public String name = "";
        public String url;
        public String relatedType;
        public String relatedId = "";
        public int sort;
    }

    public static class Activity {
        public String id;
        public String companyId;
        public List<String> hidList = new ArrayList<>();
        public String title;
        public String html = "";
        public String coverPath = "";
        public String address = "";
        public String jiheAddress = "";
        public String start;
        public String end;
        public String bmStart;
        public String bmEnd;
        public int attendType = 1;
        public int capacity;
        public String shareUrl = "";
    }

    /** A sign-up for an activity: the persons one user registered for one house. */
    public static class SignUp {
        public String activityId;
        public String userId;
        public String houseId;
        public List<Map<String, Object>> persons = new ArrayList<>();
        public String createTime;
    }

    /** A repair order with its progress (operations) and, when finished in-home, its charges. */
    public static class RepairOrder {
        public String mId;
        public String orderNo;
        public String houseId;
        public int fuwuLocation;
        public String content;
        public String location;
        public String reflectPeople;
        public String reflectPeopleId;
        public String reflectPhone;
        public String reflectTime;
        public String yuyueTime = "";
        public String orderTypeId;
        public String stateName;
        public String urged = "";
        public String jieDanRenPeople = "";
        public String repairmanPhone = "";
        public double repairMoney;
        public List<Map<String, Object>> materials = new ArrayList<>();
        public List<Map<String, Object>> operations = new ArrayList<>();
        /** Pictures as {id, filePath}. */
        public List<Map<String, Object>> images = new ArrayList<>();
    }

    /** A visitor's pass: valid from the visit time for the given hours. */
    public static class Invitation {
        public String id;
        public String houseId;
        public String roomName;
        public String inviterId;
        public String inviterName;
        public String visitorPhone;
        public String visitTime;
        public String invalidTime;
        public boolean deleted;
    }

    /** A door of a project, or of one building. */
    public static class Door {
        public String indexCode;
        public String name;
        public String projectId;
        public String buildingId = "";
    }

    /** A phone number of the company, or of one of its projects. */
    public static class Phone {
        public String companyId;
        public String projectId = "";
        public String name;
        public String phone;
    }

    /** A user's claim to own a room whose reserved owner phone is another one. */
    public static class OwnerClaim {
        public String userId;
        public String roomId;
        public String reservedPhone;
        public String mask;
    }

    /** One month of one fee subject that a house owes; paid once its order is. */
    public static class Bill {
        public String feeId;
        public String houseId;
        public String subjectName;
        public int year;
        public int month;
        public double amount;
        /** The order it was last put in ("" for none). */
        public String orderId = "";
    }

    /** An order to pay bills. Billing is not rebuilt: only seeded orders are paid. */
    public static class PayOrder {
        public String id;
        public String houseId;
        public String userId;
        public int payWay;
        public int payType;
        public String channel = "";
        public double payMoney;
        public List<String> feeIds = new ArrayList<>();
        public boolean paid;
        public String createTime;
        public String payTime = "";
    }

    public static class Session {
        public final String token;
        public final User user;
        public final String companyId;

        Session(String token, User user, String companyId) {
            this.token = token;
            this.user = user;
            this.companyId = companyId;
        }
    }

    /** A code sent by SMS: the stand-in prints it, having no SMS gateway. */
    static class SmsCode {
        String code;
        long expiresAt;
    }

    public List<Company> companies = new ArrayList<>();
    public List<Node> projects = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<SignUp> signUps = new ArrayList<>();
    public List<Phone> phones = new ArrayList<>();
    public List<RepairOrder> repairOrders = new ArrayList<>();
    public List<Invitation> invitations = new ArrayList<>();
    public List<Door> doors = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public List<PayOrder> payOrders = new ArrayList<>();
    /** Door openings: "time user door house". */
    public final transient List<String> openings = new ArrayList<>();

    public final transient Map<String, Session> sessions = new HashMap<>();
    /** Tokens revoked when their account's password changed. */
    final transient Set<String> revoked = new HashSet<>();
    public final transient Map<String, Node> nodes = new LinkedHashMap<>();
    /** Uploaded files by path. */
    public final transient Map<String, byte[]> files = new HashMap<>();
    /** Uploaded pictures' paths by picture id. */
    public final transient Map<String, String> pictures = new HashMap<>();
    final transient Map<String, SmsCode> codes = new HashMap<>();
    public final transient List<OwnerClaim> claims = new ArrayList<>();
    /** Phones whose code was checked, until when they may set a password. */
    final transient Map<String, Long> verifiedPhones = new HashMap<>();
    private transient int nextId = 1000;
    private final transient Random random = new Random();

    public static Store load(Path seed) throws IOException {
        Store store = new Gson().fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), Store.class);
        for (Node project : store.projects) {
            store.index(project, null, "house");
        }
        for (Company c : store.companies) {
            if (!c.apkFile.isEmpty()) store.files.put(c.apkUrl, Files.readAllBytes(seed.resolveSibling(c.apkFile)));
        }
        for (Banner b : store.banners) {
            // a placeholder picture beside the seed, where there is one
            Path picture = seed.resolveSibling(b.url.substring(1));
            if (Files.exists(picture)) store.files.put(b.url, Files.readAllBytes(picture));
        }
        for (Activity a : store.activities) {
            a.bmStart = when(a.bmStart);
            a.bmEnd = when(a.bmEnd);
            a.start = when(a.start);
            a.end = when(a.end);
        }
        return store;
    }

    /** A seed time: as written, or relative to now, e.g. "now-3d" or "now+4d+3h". */
    static String when(String s) {
        if (s == null || !s.startsWith("now")) return s;
        long t = System.currentTimeMillis();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([+-]\\d+)([dh])").matcher(s);
        while (m.find()) t += Long.parseLong(m.group(1)) * ("d".equals(m.group(2)) ? 86400000L : 3600000L);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(t));
    }

    /** The house tree's levels, as the app names them in findHouseFloor. */
    private static final String[] SIGNS = {"house", "building", "unit", "floor", "room"};

    private void index(Node node, Node parent, String sign) {
        node.sign = sign;
        node.parent = parent;
        node.companyId = parent == null ? node.companyId : parent.companyId;
        nodes.put(node.id, node);
        int level = java.util.Arrays.asList(SIGNS).indexOf(sign);
        for (Node child : node.children) {
            index(child, node, SIGNS[Math.min(level + 1, SIGNS.length - 1)]);
        }
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public Company company(String id) {
        for (Company c : companies) if (c.id.equals(id)) return c;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public Session newSession(User user, String companyId) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user, companyId);
        sessions.put(s.token, s);
        return s;
    }

    public void revokeSessions(User user) {
        for (Session s : sessions.values()) if (s.user == user) revoked.add(s.token);
        sessions.values().removeIf(s -> s.user == user);
    }

    /** The room's project, whose id is the part of a house id before the first "B". */
    public Node project(String houseId) {
        Node n = nodes.get(houseId);
        while (n != null && n.parent != null) n = n.parent;
        return n;
    }

    /** A room's full name: project, building, unit and room. */
    public String houseName(String houseId) {
        Node n = nodes.get(houseId);
        if (n == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Node x = n; x != null; x = x.parent) {
            if (!"floor".equals(x.sign)) sb.insert(0, x.name);
        }
        return sb.toString();
    }

    /** The user's approved, active memberships in the company's houses. */
    public List<Member> approvedMembers(User user, String companyId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) {
            Node project = project(m.houseId);
            if (user.id.equals(m.userId) && m.auditState == 1 && !m.removed
                    && project != null && companyId.equals(project.companyId)) {
                out.add(m);
            }
        }
        return out;
    }

    /** The user's active (pending or approved, not removed) membership of the house, or null. */
    public Member activeMember(User user, String houseId) {
        for (Member m : members) {
            if (user.id.equals(m.userId) && m.houseId.equals(houseId) && !m.removed && m.auditState != 2) return m;
        }
        return null;
    }

    /** The member with that id, or null. */
    public Member member(String id) {
        for (Member m : members) if (m.id.equals(id)) return m;
        return null;
    }

    /** Whether the user is an approved member of the house of one of these types. */
    public boolean isApproved(User user, String houseId, int... types) {
        for (Member m : members) {
            if (user.id.equals(m.userId) && m.houseId.equals(houseId) && m.auditState == 1 && !m.removed) {
                if (types.length == 0) return true;
                for (int type : types) if (m.memberType == type) return true;
            }
        }
        return false;
    }

    /** A service message to the user. */
    public void message(String userId, String houseId, String title, String content) {
        if (userId == null) return;
        Message m = new Message();
        m.id = newId("msg");
        m.userId = userId;
        m.houseId = houseId;
        m.moduleSign = "2";
        m.title = title;
        m.content = content;
        m.createTime = now();
        messages.add(m);
    }

    /** The current house of the user in the company, if it is still approved, else the first one. */
    public String currentHouse(User user, String companyId) {
        List<Member> approved = approvedMembers(user, companyId);
        String stored = user.currHouse.get(companyId);
        for (Member m : approved) if (m.houseId.equals(stored)) return stored;
        String first = approved.isEmpty() ? "" : approved.get(0).houseId;
        user.currHouse.put(companyId, first);
        return first;
    }

    /** Makes, prints and keeps a 6-digit code for (phone, type), valid 5 minutes. */
    public String sendCode(String phone, String type) {
        SmsCode sms = new SmsCode();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.expiresAt = System.currentTimeMillis() + 5 * 60 * 1000;
        codes.put(phone + "/" + type, sms);
        System.out.println("[SMS] to " + phone + " (type " + type + "): verification code " + sms.code);
        return sms.code;
    }

    /** The code last sent to (phone, type), as the phone's owner reads it; null if none. */
    public synchronized String codeSentTo(String phone, String type) {
        SmsCode sms = codes.get(phone + "/" + type);
        return sms == null ? null : sms.code;
    }

    /** Whether the code is the one last sent to (phone, type) and still valid; it is used up. */
    public boolean checkCode(String phone, String type, String code) {
        SmsCode sms = codes.get(phone + "/" + type);
        if (sms == null || sms.expiresAt < System.currentTimeMillis() || !sms.code.equals(code)) return false;
        codes.remove(phone + "/" + type);
        return true;
    }

    public String saveFile(String name, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/files/" + newId("f") + ext;
        files.put(path, bytes);
        return path;
    }
}
