package corvus.dorado.volans.codec;

class AccessMarker {}
