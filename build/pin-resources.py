#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that src/main/res holds, pinned to the
number that the committed R.java gives it, so that aapt's table and R agree. Attributes declared
in a declare-styleable take the ids that R's styleable arrays name for them.
Run by build/android-prepare.sh before aapt; it only reads R.java and res/."""
import os, re, sys
import xml.etree.ElementTree as ET

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
r_java = os.path.join(root, 'src/main/java/com/melsatro/csma/R.java')
res = os.path.join(root, 'src/main/res')

ids = {}          # (type, name) -> value
arrays = {}       # styleable name -> [attr ids]
cls = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static (?:final )?(?:abstract )?class (\w+)', line)
    if m:
        cls = m.group(1)
        continue
    m = re.match(r'\s*public static int\[\]\s*(\w+)\s*=\s*new int\[\]\s*\{([^}]*)\}', line)
    if m:
        arrays[m.group(1)] = [int(v.strip(), 0) for v in m.group(2).split(',') if v.strip()]
        continue
    m = re.match(r'\s*public static int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and cls:
        ids[(cls, m.group(1))] = int(m.group(2), 0)
for (c, name), idx in list(ids.items()):
    if c != 'styleable':
        continue
    for array, values in arrays.items():
        if name.startswith(array + '_') and idx < len(values):
            attr = name[len(array) + 1:]
            if not attr.startswith('android_'):
                ids[('attr', attr)] = values[idx]

held = set()
new_ids = set()   # ids that layouts and menus make with @+id: declared here, so they can be pinned
value_tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'bool': 'bool', 'integer': 'integer', 'plurals': 'plurals', 'attr': 'attr'}
for folder in sorted(os.listdir(res)):
    kind = folder.split('-')[0]
    for f in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, f)
        if kind != 'values':
            held.add((kind, f.split('.')[0]))
        elif f != 'public.xml':
            for el in ET.parse(path).getroot():
                name = el.get('name')
                if el.tag == 'item' and el.get('type'):
                    held.add((el.get('type'), name))
                elif el.tag == 'declare-styleable':
                    for a in el.findall('attr'):
                        if ':' not in a.get('name'):
                            held.add(('attr', a.get('name')))
                elif el.tag in value_tags:
                    held.add((value_tags[el.tag], name))
        if kind in ('layout', 'menu') or (kind == 'values' and f != 'public.xml'):
            text = open(path, encoding='utf-8').read()
            for name in re.findall(r'@\+id/(\w+)', text):
                new_ids.add(name)
new_ids -= {name for kind, name in held if kind == 'id'}
held |= {('id', name) for name in new_ids}

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by build/pin-resources.py from R.java: do not edit. -->', '<resources>']
for (kind, name) in sorted(held):
    key = (kind, name.replace('.', '_'))
    if key in ids:
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, ids[key]))
lines += ['    <item type="id" name="%s" />' % name for name in sorted(new_ids)]
lines.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
out = os.path.join(res, 'values', 'public.xml')
text = '\n'.join(lines) + '\n'
if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
    open(out, 'w', encoding='utf-8').write(text)
