package com.tencent;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Tencent IM's TIMManager (the IM SDK and its servers are not served): signs a user
 * in and keeps that user's one-to-one conversations and text messages in memory. The list is
 * ordered top first; a new message or moveToTop puts its conversation on top.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<Conversation> conversations = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Called once when the app starts: nothing is in memory and nobody is signed in. */
    public synchronized void init(Context context) {
        conversations.clear();
        loginUser = null;
    }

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

    /** Signs out; the conversations kept for the user are dropped. */
    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = null;
            conversations.clear();
        }
        callBack.onSuccess();
    }

    /** The signed-in user's id, null when nobody is signed in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** A copy of the conversations, top first. */
    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /** The conversation with peer, created (at the end of the list) when there is none. */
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

    /**
     * The text messages exchanged with one peer, oldest first, and how many of the peer's are unread.
     */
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
                return Collections.unmodifiableList(new ArrayList<>(messages));
            }
        }

        public Message getLastMessage() {
            synchronized (INSTANCE) {
                return messages.isEmpty() ? null : messages.get(messages.size() - 1);
            }
        }

        /** Adds a message from sender (the peer or the signed-in user) and puts this on top. */
        public Message addTextMessage(String sender, String text) {
            synchronized (INSTANCE) {
                Message m = new Message(sender, text, System.currentTimeMillis(), sender.equals(INSTANCE.loginUser));
                messages.add(m);
                if (!m.self) {
                    unread++;
                }
                INSTANCE.moveToTop(peer);
                return m;
            }
        }

        /** Sends text as the signed-in user; null when nobody is signed in. */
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

    /**
     * One text message.
     */
    public static class Message {
        private final String sender;
        private final String text;
        private final long time;
        private final boolean self;

        Message(String sender, String text, long time, boolean self) {
            this.sender = sender;
            this.text = text;
            this.time = time;
            this.self = self;
        }

        public String getSender() {
            return sender;
        }

        public String getText() {
            return text;
        }

        /** When it was sent, in epoch milliseconds. */
        public long getTime() {
            return time;
        }

        /** Whether the signed-in user sent it. */
        public boolean isSelf() {
            return self;
        }
    }
}
