package com.melverel.cloudoffice.UI.Task.cache;

import java.util.Collection;

public class  MemoryCacheManager implements Cache2<Object> {


    @Override
    public boolean put(String key,Object value) {
        return cache.put(key,value);
    }

    @Override
    public Object get(String key) {
        return cache.get(key);
    }

    @Override
    public Object remove(String key) {
        return cache.remove(key);
    }


    @Override
    public Collection<String> keys() {
        return cache.keys();
    }

    @Override
    public void evictAll() {
        cache.evictAll();
    }


    Cache2<Object> cache;

      /**
       * Package-private; callers elsewhere use getInstance.
       */
      MemoryCacheManager() {
        // 缓存大小为最大可用内存（KB）的四分之一
       int maxMemory=(int)(Runtime.getRuntime().maxMemory()/1024);
        // A 256 MB heap gives 262144 KB, so cacheSize is 65536.
        int cacheSize=maxMemory/4;

         cache=new LruMemeryCache(cacheSize);
     }

     public static MemoryCacheManager getInstance(){
         return MemoryCacheManager.InstanceHolder.instance;
     }

    // 延迟初始化的单例持有者
    static class InstanceHolder{
        /**
         * Class initialization runs once, so concurrent first calls share one instance.
         */
        static MemoryCacheManager instance=new MemoryCacheManager();
    }



}
