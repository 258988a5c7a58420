package com.norverio.connection.ble.fragment.store.diesel_generator;

import com.norverio.connection.ble.fragment.store.diesel_generator.yafeila.GENPortSettingFragment;
import com.norverio.connection.send.ReceiveBinding;

/**
 * The generator settings a cloud menu opens by its translation key: the same generator port rows,
 * read and saved through the cloud's generator parameters.
 */
@ReceiveBinding
public class DieselGeneratorSettingFragment extends GENPortSettingFragment {
}
