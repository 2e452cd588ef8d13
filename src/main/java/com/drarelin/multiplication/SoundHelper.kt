/*
 * Plays sound effects and looping music, lazily creating one MediaPlayer per index into ids and
 * honouring the sound and music switches from shared preferences.
 */
package com.drarelin.multiplication

import android.content.Context
import android.media.MediaPlayer

class SoundHelper(val context: Context, private val ids: Array<Int>) {
    private var soundPref = true
    private var musicPref = true
    private var mpList: Array<MediaPlayer?>

    init {
        val sPref= context.getSharedPreferences(
            "soundPreferences", Context.MODE_PRIVATE)
        soundPref = sPref.getBoolean("sound", true)
        musicPref = sPref.getBoolean("music", true)
        mpList = arrayOfNulls(ids.size)
    }

    fun play(id:Int)
    {
        if(!soundPref) return
        // The player is kept after creation, so repeated plays rewind and reuse it.
        if(mpList[id] == null)
            mpList[id] = MediaPlayer.create(context, ids[id])
        mpList[id]?.seekTo(0)
        mpList[id]?.start()
    }

    fun playMusic(id:Int)
    {
        if(!musicPref) return
        if(mpList[id] == null)
            mpList[id] = MediaPlayer.create(context, ids[id])
        mpList[id]?.isLooping = true
        mpList[id]?.start()
    }

    fun pauseMusic(id:Int)
    {
        mpList[id]?.pause()
    }

    fun update(id:Int)
    {
        val sPref= context.getSharedPreferences(
            "soundPreferences", Context.MODE_PRIVATE)
        soundPref = sPref.getBoolean("sound", true)
        musicPref = sPref.getBoolean("music", true)
        // After rereading both switches, playing music is paused if music was turned off, or
        // started if it was turned on and is not playing.
        if ( (mpList[id] != null) && (mpList[id]!!.isPlaying) && !musicPref) mpList[id]?.pause()
        else if ( (mpList[id] == null || !mpList[id]!!.isPlaying) && musicPref) playMusic(id)
    }

    fun release(){
        for(i in 0..mpList.lastIndex){
            mpList[i]?.release()
            // Clearing the slot lets a later play create a fresh player.
            mpList[i] = null
        }
    }
}
