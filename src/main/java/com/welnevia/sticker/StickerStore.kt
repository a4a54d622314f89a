/*
 * Holds one shared catalogue of preset hex colour strings and emotion entries, built once in init.
 * It offers lookup of an emotion by value, builds a default Friend record, and reads and writes a
 * set of history target strings in the default MMKV store under one key. Callers reach it through
 * getInstance, which creates it at most once.
 */
package com.welnevia.sticker

import com.welnevia.sticker.bean.Emotion
import com.welnevia.sticker.bean.Friend
import com.tencent.mmkv.MMKV

class StickerStore {
    val colors: ArrayList<String>
    val emotions: MutableList<Emotion>
    fun getEmotionList(): List<Emotion> {
        // Returns the same mutable list object the singleton holds, so every caller sees one
        // shared catalogue.
        return emotions
    }

    /**
     * Linear scan that returns the first entry whose value matches, or null when none does.
     */
    fun findEmotion(value: Int): Emotion? {
        for (emotion in emotions) {
            if (emotion.value== value) {
                return emotion
            }
        }
        return null
    }

    fun createFriend(userid: String): Friend {
        val friend = Friend()
        friend.nickname = "全世界"
        friend.followid = "0"
        friend.userid = userid
        friend.avatar = ""
        friend.relation=2
        return friend
    }

    var historyTarget = ArrayList<Int>()

    fun loadHistoryTarget(): Set<String>{
        // When the key has never been written, MMKV returns the supplied empty set.
        return MMKV.defaultMMKV().decodeStringSet(HISTORY_TARGET_KEY, mutableSetOf<String>())
    }

    fun saveHistoryTarget(targets:Set<String>){
        // Replaces the whole stored set under the key that loadHistoryTarget reads.
        MMKV.defaultMMKV().encode(HISTORY_TARGET_KEY, targets)
    }

    companion object {
        const val HISTORY_TARGET_KEY: String = "sp_history_target"

        @Volatile
        private var instance: StickerStore? = null

        // 获取单例
        fun getInstance(): StickerStore {
            // The outer null check skips locking once the instance exists. The inner check stops
            // two threads that both saw null from each building an instance.
            return instance ?: synchronized(this) {
                instance ?: StickerStore().also { instance = it }
            }
        }
    }

    init {
        colors = ArrayList()
        colors.add("#ffffff")
        colors.add("#6c6c6c")
        colors.add("#ffb6c1")
        colors.add("#add8e6")
        colors.add("#4682b4")
        colors.add("#2e8b57")
        colors.add("#dda0dd")
        colors.add("#d2b48c")

        // getEmotionList returns entries in this insertion order, so value 13 comes before 12.
        emotions = ArrayList()
        emotions.add(Emotion(1,1, "惊呆", "vec_dai", "#f9d468"))
        emotions.add(Emotion(2,2, "微笑", "vec_smile", "#f9d468"))
        emotions.add(Emotion(3, 3, "亲亲", "vec_kiss", "#f9d468"))
        emotions.add(Emotion(4, 4, "生气", "vec_angry", "#FF0000"))
        emotions.add(Emotion(5, 5, "难过", "vec_unhappy", "#4682b4"))
        emotions.add(Emotion(6, 6, "心动", "vec_love", "#f9d468"))
        emotions.add(Emotion(7, 7, "斜眼", "vec_xieyan", "#f9d468"))
        emotions.add(Emotion(8,8, "懵逼", "vec_mengb", "#97bc62"))
        emotions.add(Emotion(9, 9, "生病", "vec_sick", "#4682b4"))
        emotions.add(Emotion(10, 10, "大笑", "vec_laugh", "#f9d468"))
        emotions.add(Emotion(11,11, "哭", "vec_cry", "#4682b4"))
        emotions.add(Emotion(13,13, "奸笑", "vec_jianxiao", "#f9d468"))
        emotions.add(Emotion(12, 12, "刷酷", "vec_cool", "#97bc62"))
        emotions.add(Emotion(14, 14, "疲惫", "vec_lei", "#4682b4"))
    }
}
