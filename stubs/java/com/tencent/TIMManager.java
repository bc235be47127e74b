package com.tencent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tencent IM (not served): sign-in and one-to-one text chats in memory, top first. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<Conversation> conversations = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored here and the call only empties the in-memory chats and sign-in,
     * whereas the Tencent IM SDK's init uses the context to set the SDK up.
     */
    public synchronized void init(Context context) {
        conversations.clear();
        loginUser = null;
    }

    /**
     * Answers through the callback on the caller's thread before returning, with no server
     * contact, unlike the Tencent IM SDK, whose login goes to its server and answers later.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6011, "invalid identifier or user sig");
            return;
        }
        synchronized (this) {
            if (!identifier.equals(loginUser)) {
                conversations.clear();
            }
            loginUser = identifier;
        }
        callBack.onSuccess();
    }

    /**
     * Drops every chat and the sign-in at once and always reports success, with no server call as
     * the Tencent IM SDK makes.
     */
    public void logout(TIMCallBack callBack) {
        init(null);
        callBack.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    public synchronized Conversation getConversation(String peer) {
        for (Conversation c : conversations) {
            if (c.peer.equals(peer)) {
                return c;
            }
        }
        Conversation c = new Conversation(peer);
        conversations.add(c);
        return c;
    }

    public synchronized void moveToTop(String peer) {
        Conversation c = getConversation(peer);
        conversations.remove(c);
        conversations.add(0, c);
    }

    /** The text messages with one peer, oldest first, and how many of the peer's are unread. */
    public static class Conversation {
        private final String peer;
        private final List<Message> messages = new ArrayList<>();
        private int unread;

        Conversation(String peer) {
            this.peer = peer;
        }

        public String getPeer() {
            return peer;
        }

        public List<Message> getMessages() {
            synchronized (INSTANCE) {
                return new ArrayList<>(messages);
            }
        }

        public Message getLastMessage() {
            synchronized (INSTANCE) {
                return messages.isEmpty() ? null : messages.get(messages.size() - 1);
            }
        }

        public Message addTextMessage(String sender, String text) {
            synchronized (INSTANCE) {
                Message m = new Message(text, sender.equals(INSTANCE.loginUser));
                messages.add(m);
                unread += m.self ? 0 : 1;
                INSTANCE.moveToTop(peer);
                return m;
            }
        }

        public Message sendTextMessage(String text) {
            synchronized (INSTANCE) {
                return INSTANCE.loginUser == null ? null : addTextMessage(INSTANCE.loginUser, text);
            }
        }

        public int getUnreadNum() {
            synchronized (INSTANCE) {
                return unread;
            }
        }

        public void setReadMessage() {
            synchronized (INSTANCE) {
                unread = 0;
            }
        }
    }

    /** One text message; self when the signed-in user sent it. */
    public static class Message {
        private final String text;
        private final boolean self;

        Message(String text, boolean self) {
            this.text = text;
            this.self = self;
        }

        public String getText() {
            return text;
        }

        public boolean isSelf() {
            return self;
        }
    }
}
