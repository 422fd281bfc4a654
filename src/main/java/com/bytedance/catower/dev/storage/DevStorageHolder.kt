package com.bytedance.catower.dev.storage

object DevStorageHolder {
    @Volatile
    private var devStorage: ICatowerDevStorage? = null

    @JvmStatic
    fun setDevStorage(storage: ICatowerDevStorage) {
        devStorage = storage
    }
}
