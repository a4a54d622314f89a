/*
 * Hosts a custom-sticker screen whose content fragment is chosen from the intent_custom extra set
 * by startActivityForType: 1 shows CameraFragment and 2 shows LocalPhotoFragment. Crop results
 * from UCrop come back through onActivityResult. When the current fragment is a
 * LocalPhotoFragment, the cropped image URI is passed to its setImage.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.welnevia.sticker.widget.CommonTopBar
import com.dravonex.base.BaseActivityMVC
import com.yalantis.ucrop.UCrop

class AllinActivity : BaseActivityMVC() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_in)
        findViewById<CommonTopBar>(R.id.top_bar).setTitleText("自定义")
        // A missing extra gives 0, which matches neither branch, so nothing is placed in the frame
        // and fragment stays unassigned.
        val customType: Int = intent.getIntExtra("intent_custom", 0)
        val ft = supportFragmentManager.beginTransaction()
        when (customType) {
            INTNET_CAMERA -> {
                fragment = CameraFragment.newInstance()
                ft.replace(R.id.framelayout, fragment)
            }
            INTENT_LOCAL -> {
                fragment = LocalPhotoFragment()
                ft.replace(R.id.framelayout, fragment)
            }
        }
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A success needs both the OK result code and the UCrop request code, while crop errors
        // are recognised by the result code alone.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = data?.let { UCrop.getOutput(it) }
            Log.d("TAG", "print result$resultUri")
            if (null != resultUri && fragment is LocalPhotoFragment) {
                (fragment as LocalPhotoFragment).setImage(resultUri)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = data?.let { UCrop.getError(it) }
            Log.d("TAG", "onactivity error error" + cropError?.message)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        const val INTENT_LOCAL = 2
        const val INTNET_CAMERA = 1
        fun startActivityForType(context: Context, type: Int) {
            val intent = Intent(context, AllinActivity::class.java)
            intent.putExtra("intent_custom", type)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in onCreate for types 1 and 2; read in onActivityResult to route the cropped
     * image.
     */
    lateinit var fragment: Fragment
}
