package com.ishumei.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ishumei.storage.ConfigItemEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    private static Object field(ConfigStore store, String name) throws Exception {
        Field field = ConfigStore.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(store);
    }

    @Test
    public void settersTellTheEditorTheirOwnKey() throws Exception {
        ConfigStore store = new ConfigStore();
        store.setText44("x");
        store.setLongValue40(40L);
        store.setText36("y");
        store.setNumber113(7);
        assertEquals("a44,a40,a36,a113", ((ConfigItemEditor) field(store, "editor")).getValue());
        assertEquals(40L, field(store, "longValue40"));
        assertEquals(1, field(store, "number113"));
    }

    @Test
    public void refreshTakesTheEditorValueOnlyWhenThereIsOne() throws Exception {
        ConfigStore store = new ConfigStore();
        store.refresh();
        assertNull(field(store, "text118"));
        store.setText44("x");
        store.refresh();
        assertEquals("a44", field(store, "text118"));
    }
}
