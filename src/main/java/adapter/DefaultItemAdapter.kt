package adapter

/** An [ItemAdapter] for any kind of item. */
class DefaultItemAdapter : ItemAdapter<AdapterItem>()
